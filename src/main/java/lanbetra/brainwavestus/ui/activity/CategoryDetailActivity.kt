/*
 * Shows the sub-categories of one category in a two-column grid. initData reads a category id and
 * a mode flag from the intent, asks the presenter to fetch sub-categories in one of two ways, and
 * observes the repository's LiveData for that id. In this activity the grid list is filled only by
 * that observer.
 */
package lanbetra.brainwavestus.ui.activity

import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import com.lanbetra.baselibrary.mvp.BaseMvpActivity
import com.lanbetra.baselibrary.view.recyclerview.CommonItemDecoration
import lanbetra.brainwavestus.R
import lanbetra.brainwavestus.adapter.CategoryDetailAdapter
import lanbetra.brainwavestus.bean.CategorySubCat
import lanbetra.brainwavestus.mvp.presenter.CategoryDetailPresenter
import lanbetra.brainwavestus.mvp.view.CategoryDetailView
import lanbetra.brainwavestus.repository.SubCatRepository
import lanbetra.brainwavestus.utils.dip2px
import kotlinx.android.synthetic.main.activity_category_detail.*

class CategoryDetailActivity : BaseMvpActivity<CategoryDetailView, CategoryDetailPresenter>(), CategoryDetailView {
    
    // The adapter holds this same list, so it is refilled in place rather than replaced.
    private val data: MutableList<CategorySubCat> by lazy { mutableListOf<CategorySubCat>() }
    private val subCatRepository: SubCatRepository by lazy { SubCatRepository() }
    private val adapter: CategoryDetailAdapter by lazy { CategoryDetailAdapter(data) }
    private val decoration: CommonItemDecoration by lazy { CommonItemDecoration(dip2px(this, 15f), dip2px(this, 15f), dip2px(this, 16f), dip2px(this, 20f), dip2px(this, 16f), dip2px(this, 20f)) }
    // Bound to this activity in initData, so LiveData delivers only while it is active and drops
    // the observer on destroy.
    private lateinit var lifecycleOwner: LifecycleOwner
    
    override fun initData() {
        lifecycleOwner = this
        // When the intent or extra is missing, -1 is passed to both the presenter and the
        // repository query.
        val categoryId = intent?.getIntExtra("CATEGORY_ID", -1) ?: -1
        val isSubCatList = intent?.getBooleanExtra("IS_SUB_CAT_LIST", false) ?: false
        
        recycler_view.adapter = adapter
        
        if (isSubCatList) {
            // IS_SUB_CAT_LIST chooses the request; if presenter is null, no request runs and the
            // observer still shows what the repository holds.
            presenter?.getSubCatList(categoryId)
        } else {
            presenter?.getSubCatByCategoryId(categoryId)
        }
        
        subCatRepository.querySubCatLiveDataByCategoryId(categoryId).observe(lifecycleOwner, Observer {
            // LiveData calls this on the main thread for each new value; clearing first replaces
            // earlier items instead of appending.
            data.clear()
            data.addAll(it)
            
            adapter.notifyDataSetChanged()
        })
    }
    
    override fun initView() {
        super.initView()
        tv_title.text = intent?.getStringExtra("CATEGORY_NAME")
        recycler_view.layoutManager = GridLayoutManager(this, 2)
        recycler_view.addItemDecoration(decoration)
    }
    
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
    
    override fun createPresenter(): CategoryDetailPresenter {
        return CategoryDetailPresenter()
    }
    
    override fun getLayoutId(): Int {
        return R.layout.activity_category_detail
    }
    
    override fun onFailure() {
    
    }
    
    override fun onError(errorCode: Int, errorMsg: String) {
    
    }
    
}
