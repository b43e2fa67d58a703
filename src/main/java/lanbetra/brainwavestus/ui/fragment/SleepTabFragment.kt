/*
 * Shows the sub-categories of one category in a two-column grid: initData reads the category id
 * from the arguments, asks the presenter to fetch them, and observes a repository LiveData whose
 * emissions replace the list the adapter shares.
 */
package lanbetra.brainwavestus.ui.fragment

import android.view.View

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager

import com.lanbetra.baselibrary.mvp.BaseMvpFragment

import lanbetra.brainwavestus.R
import lanbetra.brainwavestus.adapter.SleepTabAdapter
import lanbetra.brainwavestus.bean.CategorySubCat
import lanbetra.brainwavestus.mvp.presenter.SleepTabPresenter
import lanbetra.brainwavestus.mvp.view.SleepTabView
import lanbetra.brainwavestus.repository.SubCatRepository

import kotlinx.android.synthetic.main.fragment_sleep_tab.*

class SleepTabFragment : BaseMvpFragment<SleepTabView, SleepTabPresenter>(),SleepTabView {
    override fun categorySbuCat(data: List<CategorySubCat>) {
    }


    companion object {
        /**
         * Returns a fragment with no arguments, so initData reads -1 for the category id unless
         * arguments are set on it afterwards.
         */
        fun getInstance(): SleepTabFragment {
            return SleepTabFragment()
        }
    }

    private lateinit var lifecycleOwner: LifecycleOwner

    private val data: MutableList<CategorySubCat> by lazy { mutableListOf<CategorySubCat>() }
    private val subCatRepository: SubCatRepository by lazy { SubCatRepository() }
    // The adapter keeps this same list, so it only redraws after notifyDataSetChanged.
    private val adapter: SleepTabAdapter by lazy { SleepTabAdapter(data=data) }

    override fun getLayoutId(): Int {
        return R.layout.fragment_sleep_tab;
    }

    override fun createPresenter(): SleepTabPresenter {
        return SleepTabPresenter()
    }

    override fun onViewReady(view: View?) {

    }

    override fun initData() {
        lifecycleOwner = this;
        recycler_view.adapter=adapter
        // Missing arguments and a missing key both yield -1.
        val categoryInt = arguments?.getInt("CATEGORY_ID", -1) ?: -1
        presenter?.getSubCatByCategoryId(categoryInt)//presenter
        val querySubCatLiveDataByCategoryId: LiveData<List<CategorySubCat>> = subCatRepository.querySubCatLiveDataByCategoryId(categoryInt)//livedata
        // Bound to this fragment's lifecycle: emissions arrive only while it is at least STARTED,
        // and the observer is removed when it is destroyed.
        querySubCatLiveDataByCategoryId.observe(lifecycleOwner, object : Observer<List<CategorySubCat>> {
            override fun onChanged(t: List<CategorySubCat>?) {
                // Each emission replaces the whole list rather than appending to it, and then the
                // adapter is refreshed.
                data.clear()
                data.addAll(t!!)
                adapter.notifyDataSetChanged()
            }
        })
    }

    override fun initView() {
        super.initView()
        recycler_view.layoutManager=GridLayoutManager(context,2)
    }

    override fun onError(errorCode: Int, errorMsg: String) {

    }

    override fun onFailure() {

    }

    override fun onLazyLoad() {
    }
}
