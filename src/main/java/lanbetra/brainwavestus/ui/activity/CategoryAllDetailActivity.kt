/*
 * Shows every product detail from the repository in a two-column grid, titled with the category
 * name from the intent. initData attaches the adapter and starts a coroutine that queries the
 * repository off the main thread. It then switches to the main dispatcher to refill the shared
 * list and refresh the adapter.
 */
package lanbetra.brainwavestus.ui.activity

import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.lanbetra.baselibrary.mvp.BaseMvpActivity
import com.lanbetra.baselibrary.view.recyclerview.CommonItemDecoration
import lanbetra.brainwavestus.R
import lanbetra.brainwavestus.adapter.CategoryAllDetailAdapter
import lanbetra.brainwavestus.bean.ProductDetail
import lanbetra.brainwavestus.mvp.presenter.CategoryAllDetailPresenter
import lanbetra.brainwavestus.mvp.view.CategoryAllDetailView
import lanbetra.brainwavestus.repository.ProductDetailRepository
import lanbetra.brainwavestus.utils.dip2px
import kotlinx.android.synthetic.main.activity_category_all_detail.*
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class CategoryAllDetailActivity : BaseMvpActivity<CategoryAllDetailView, CategoryAllDetailPresenter>() {
	
	/**
	 * The adapter is built around this same list instance, so in-place changes reach the grid once
	 * the adapter is notified.
	 */
	private val data: MutableList<ProductDetail> by lazy { mutableListOf<ProductDetail>() }
	private val productDetailRepository: ProductDetailRepository by lazy { ProductDetailRepository() }
	private val adapter: CategoryAllDetailAdapter by lazy { CategoryAllDetailAdapter(data) }
	/**
	 * Six dip2px results configure the grid spacing; lazy computes them on first access instead of
	 * when the activity object is constructed.
	 */
	private val decoration: CommonItemDecoration by lazy { CommonItemDecoration(dip2px(this, 15f), dip2px(this, 15f), dip2px(this, 16f), dip2px(this, 20f), dip2px(this, 16f), dip2px(this, 20f)) }
	
	override fun initData() {
		recycler_view.adapter = adapter
		
		// GlobalScope's default dispatcher runs the query away from the main thread, so a slow
		// query does not block the UI.
		GlobalScope.launch {
			val productDetails: List<ProductDetail> = productDetailRepository.queryAllProductDetail()
			
			// The list is refilled and the adapter notified on the main thread because RecyclerView
			// reads them there.
			launch(Dispatchers.Main) {
				// Clearing first means a repeated load replaces the items instead of appending
				// duplicates.
				data.clear()
				data.addAll(productDetails)
				adapter.notifyDataSetChanged()
			}
		}
	}
	
	override fun initView() {
		super.initView()
		tv_title.text = intent?.getStringExtra("CATEGORY_NAME")
		recycler_view.layoutManager = GridLayoutManager(this, 2)
		recycler_view.addItemDecoration(decoration)
	}
	
	/**
	 * Only fl_back, registered in initListener, is handled; any other id or a null view does
	 * nothing.
	 */
	override fun onClickView(v: View?) {
		when (v?.id) {
			R.id.fl_back -> {
				finish()
			}
		}
	}
	
	override fun initListener() {
		fl_back.setOnClickListener(this)
	}
	
	override fun createPresenter(): CategoryAllDetailPresenter {
		return CategoryAllDetailPresenter()
	}
	
	override fun getLayoutId(): Int {
		return R.layout.activity_category_all_detail
	}
	
	override fun onFailure() {
	
	}
	
	override fun onError(errorCode: Int, errorMsg: String) {
	
	}
	
}
