/*
 * Shows stored categories in a two-column grid with a back button. initView sets the grid layout
 * and spacing, and initData attaches the adapter. initData then starts a presenter request whose
 * callback only switches between the list and the no-network group. It also observes the
 * repository's LiveData, whose emissions replace the contents of the shared data list behind the
 * adapter.
 */
package lanbetra.brainwavestus.ui.activity

import android.view.View
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import com.lanbetra.baselibrary.mvp.BaseMvpActivity
import com.lanbetra.baselibrary.net.HttpCallback
import com.lanbetra.baselibrary.view.recyclerview.CommonItemDecoration
import lanbetra.brainwavestus.R
import lanbetra.brainwavestus.adapter.CategoryAdapter
import lanbetra.brainwavestus.bean.CategoryBean
import lanbetra.brainwavestus.mvp.presenter.CategoryPresenter
import lanbetra.brainwavestus.mvp.view.CategoryView
import lanbetra.brainwavestus.repository.CategoryRepository
import lanbetra.brainwavestus.utils.dip2px
import kotlinx.android.synthetic.main.activity_category.*
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class CategoryActivity : BaseMvpActivity<CategoryView, CategoryPresenter>() {

    /**
     * Lazy, so dip2px only runs once initView first uses it, when the Activity is already set up
     * rather than at construction.
     */
    private val decoration: CommonItemDecoration by lazy {
        val categorySpace = dip2px(this, 15f)
        val gridHSpace = dip2px(this, 16f)
        val gridBottomSpace = dip2px(this, 20f)
        CommonItemDecoration(
            categorySpace,
            categorySpace,
            gridHSpace,
            gridBottomSpace,
            gridHSpace,
            gridBottomSpace
        )
    }

    val data: MutableList<CategoryBean> by lazy {
        ArrayList()
    }

    private val categoryRepository: CategoryRepository by lazy {
        CategoryRepository()
    }

    /**
     * The adapter holds this same data list instance, so refilling data and notifying refreshes
     * the grid without a new adapter.
     */
    val adapter: CategoryAdapter by lazy {
        CategoryAdapter(data)
    }

    override fun initData() {
        recycler_view.adapter = adapter
        // With a null presenter no request is made. onError keeps the list visible, while
        // onFailure hides it and shows the no-network group.
        presenter?.category(object : HttpCallback<List<CategoryBean>>() {
            override fun onError(code: Int, message: String) {
                recycler_view.visibility = View.VISIBLE
                group_no_net.visibility = View.GONE
            }

            override fun onFailure() {
                recycler_view.visibility = View.GONE
                group_no_net.visibility = View.VISIBLE
            }

            override fun onSuccess(t: List<CategoryBean>) {
                recycler_view.visibility = View.VISIBLE
                group_no_net.visibility = View.GONE
            }
        })

        // Copy the stored categories into the adapter's list, then refresh on the main thread
        categoryRepository.queryAllLiveData()
            .observe(this, Observer {
                // The observer is tied to this Activity's lifecycle, so emissions stop reaching it
                // once the Activity is destroyed.
                GlobalScope.launch {
                    // The list and the adapter notification are changed on the main thread.
                    launch(Dispatchers.Main) {
                        // Clearing before addAll makes the grid show exactly the latest emitted
                        // list, with no stale or duplicated entries.
                        data.clear()
                        data.addAll(it)
                        adapter.notifyDataSetChanged()
                    }
                }
            })

    }

    override fun initView() {
        super.initView()
        tv_title.text = getString(R.string.category)
        // Two columns per row.
        recycler_view.layoutManager = GridLayoutManager(this, 2)
        recycler_view.addItemDecoration(decoration)
    }

    override fun onClickView(v: View?) {
        // Only the back button is handled; clicks from any other view do nothing.
        when (v?.id) {
            R.id.fl_back -> {
                finish()
            }
        }
    }

    /**
     * Left empty because the request callback in initData already handles network failures for
     * this screen.
     */
    override fun onFailure() {
    }

    override fun onError(errorCode: Int, errorMsg: String) {
    }

    override fun initListener() {
        fl_back.setOnClickListener(this)
    }

    override fun createPresenter(): CategoryPresenter {
        return CategoryPresenter()
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_category
    }
}
