/*
 * Shows sleep category pages in a ViewPager: initData attaches the adapter, then a main-dispatcher
 * coroutine loads the "Sleep" home page from the local database, fills the list the adapter shares
 * and binds the tab indicator.
 */
package lanbetra.brainwavestus.ui.fragment

import android.view.View

import androidx.fragment.app.FragmentPagerAdapter
import androidx.lifecycle.LifecycleOwner

import com.lanbetra.baselibrary.mvp.BaseMvpFragment

import lanbetra.brainwavestus.R
import lanbetra.brainwavestus.adapter.SleepPagerAdapter
import lanbetra.brainwavestus.bean.HomePageCategory
import lanbetra.brainwavestus.db.DBUtils
import lanbetra.brainwavestus.mvp.presenter.SleepFragmentPresenter
import lanbetra.brainwavestus.mvp.view.SleepFragmentView

import kotlinx.android.synthetic.main.fragment_sleep.*
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class SleepFragment : BaseMvpFragment<SleepFragmentView, SleepFragmentPresenter>() {

    private lateinit var lifecycleOwner: LifecycleOwner
    /**
     * The pager adapter is given this same list instance, so changes here show up once the adapter
     * is notified.
     */
    private val categoryData: MutableList<HomePageCategory> by lazy { mutableListOf<HomePageCategory>() }
    private val adapter: SleepPagerAdapter by lazy {
        // With this behavior only the visible page's fragment reaches RESUMED, and the
        // neighbouring pages stay capped at STARTED.
        SleepPagerAdapter(childFragmentManager, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, categoryData)
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_sleep
    }

    override fun createPresenter(): SleepFragmentPresenter {
        return SleepFragmentPresenter()
    }

    override fun onViewReady(view: View?) {}

    override fun initData() {
        lifecycleOwner = this;
        view_pager.adapter=adapter
        GlobalScope.launch(Dispatchers.Main) {
            val page = DBUtils.instance.db.homePageDao().querySleep("Sleep")
            // With no stored page, the pager stays empty and the indicator is never bound.
            if (page!=null){
                val list = page.category
                adapter.setModelId(page.homePageData.id)
                categoryData.clear()
                categoryData.addAll(list)
                adapter.notifyDataSetChanged()
                // Bound after the refresh so the indicator builds its tabs from the filled pager.
                indicator.setupWithViewPager(view_pager)
            }
        }
    }

    override fun initView() {
        super.initView()
    }

    override fun onError(errorCode: Int, errorMsg: String) {

    }

    override fun onFailure() {

    }

    override fun onLazyLoad() {

    }

}
