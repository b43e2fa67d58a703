/*
 * Builds a sessions screen where one RecyclerView shows today's free products above home-page
 * sessions, with a banner header added only when some banners pass a filter. initData attaches the
 * combined adapter, then starts three main-thread coroutines: one filters and shows banners, one
 * observes today's free products, and one observes home-page rows from the database. Each observer
 * replaces the contents of a shared list and then notifies the adapter built on that list.
 * onResume and onPause start and stop the banner, and initListener sends icon clicks to
 * onViewClicked.
 */
package lanbetra.brainwavestus.ui.fragment

import android.app.Activity
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelStoreOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.ConcatAdapter
import com.lanbetra.baselibrary.mvp.BaseMvpFragment
import lanbetra.brainwavestus.R
import lanbetra.brainwavestus.adapter.BannerAdapter
import lanbetra.brainwavestus.adapter.SessionAdapter
import lanbetra.brainwavestus.adapter.SessionFreeProductAdapter
import lanbetra.brainwavestus.bean.Banner
import lanbetra.brainwavestus.bean.FreeProduct
import lanbetra.brainwavestus.bean.FreeProductData
import lanbetra.brainwavestus.bean.WrapHomePage
import lanbetra.brainwavestus.const_.ABOUT_BRAINSPACE
import lanbetra.brainwavestus.db.DBUtils
import lanbetra.brainwavestus.mvp.presenter.SessionsFragmentPresenter
import lanbetra.brainwavestus.mvp.view.SessionsFragmentView
import lanbetra.brainwavestus.repository.BannerRepository
import lanbetra.brainwavestus.ui.activity.CategoryActivity
import lanbetra.brainwavestus.ui.activity.SearchActivity
import lanbetra.brainwavestus.utils.initBanner
import lanbetra.brainwavestus.utils.isSuperPackageUser
import lanbetra.brainwavestus.utils.jumpWebView
import lanbetra.brainwavestus.utils.subscribe
import lanbetra.brainwavestus.viewmodel.getPlayStatusModel
import lanbetra.brainwavestus.viewmodel.getTodayFreeViewModel
import kotlinx.android.synthetic.main.fragment_sessions.*
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

class SessionsFragment : BaseMvpFragment<SessionsFragmentView, SessionsFragmentPresenter>(),
    SessionsFragmentView {

    /**
     * Set to this fragment in initData before the coroutines read it, so it must be assigned
     * before any observer is registered.
     */
    private lateinit var lifecycleOwner: LifecycleOwner
    private lateinit var owner: ViewModelStoreOwner

    /**
     * Inflated against cl_parent for layout params but not attached to it. onPause and onResume
     * also force this inflation, even when no banner header was ever added.
     */
    private val bannerView by lazy {
        LayoutInflater.from(context)
            .inflate(R.layout.layout_session_banner, cl_parent, false)
    }
    private val bannerRepository by lazy { BannerRepository() }
    private val homePageList by lazy { mutableListOf<WrapHomePage>() }
    private val freeProductList by lazy { mutableListOf<FreeProduct>() }

    private val sessionAdapter by lazy { SessionAdapter(homePageList) }
    private val freeProductAdapter by lazy { SessionFreeProductAdapter(freeProductList) }

    /**
     * Free-product rows come first, followed by the session rows, because of the order of the
     * adapters.
     */
    private val mergeAdapter by lazy { ConcatAdapter(freeProductAdapter, sessionAdapter) }

    /**
     * Finds the banner widget in the header, applies the shared banner setup, and then gives it
     * the filtered list.
     */
    private fun initBannerView(data: List<Banner>) {
        val banner = bannerView.findViewById<com.youth.banner.Banner<Banner, BannerAdapter>>(R.id.banner)
        initBanner(context, banner)
        banner.setAdapter(BannerAdapter(data))
    }

    override fun initData() {

        lifecycleOwner = this@SessionsFragment
        owner = this@SessionsFragment

        recycler_view.layoutManager = LinearLayoutManager(context)
        recycler_view.adapter = mergeAdapter

        GlobalScope.launch(Dispatchers.Main) {
            val asyncBanner = async(Dispatchers.Main) {
                var bannerList = bannerRepository.queryBanner()
                val addBannerList = ArrayList<Banner>()
                val superPackage = isSuperPackageUser()
                val subscribe = subscribe()
                for (info in bannerList) {
                    // Because && binds tighter than ||, a banner is dropped if it says "no" to
                    // super package and the user has one, or says "no" to subscription and the
                    // user subscribes. For example, a subscriber without super package keeps
                    // ("no","yes") and drops ("yes","no").
                    if (info.is_superpackage == "no" && superPackage || info.is_subscription == "no" && subscribe) {
                        continue
                    } else {
                        addBannerList.add(info)
                    }
                }
                bannerList = addBannerList
                // If no banners survive the filter, no header is added and the banner widget is
                // never given an adapter.
                if (bannerList.size > 0) {
                    bannerView?.let {
                        recycler_view.addHeaderView(it)
                    }
                    initBannerView(bannerList)
                }
            }
            val asyncTodayFree = async(Dispatchers.Main) {
                // 这里指定了Dispatchers.Main,所以不管这个async在当前上线程还是其他线程中开始执行,最终都会运行在本线程中
                val todayFreeViewModel = getTodayFreeViewModel((context as Activity).application, owner)
                todayFreeViewModel.todayFreeLiveData.observe(lifecycleOwner, Observer{
                    // Each emission replaces the list instead of appending, so repeated updates do
                    // not duplicate rows.
                    freeProductList.clear()
                    freeProductList.addAll(it.free_product)
                    freeProductAdapter.notifyDataSetChanged()
                })
            }
            // With no dispatcher given, this inherits Main from the enclosing launch.
            val asyncWrapHomePage = async {
                // async{}这一堆代码运行在哪个线程和当前代码是一样的
                val wrapHomePageList = DBUtils.instance.db.homePageDao().queryWrapHomePageLiveDataEliminateSleep("Sleep")
                wrapHomePageList.observe(
                    lifecycleOwner,
                    Observer<List<WrapHomePage>> { it ->
                        GlobalScope.launch(Dispatchers.Main) {
                            // An empty emission leaves the previous sessions on screen instead of
                            // clearing them.
                            if (it.size > 0) {
                                homePageList.clear()
                                homePageList.addAll(it)
                                sessionAdapter.notifyDataSetChanged()
                            }
                        }
                    })
            }
        }



    }

    override fun initView() {
        super.initView()
    }

    override fun onViewClicked(v: View?) {
        when (v?.id) {
            R.id.iv_icon_2 -> {
                // context!! throws if the fragment is detached when the click arrives.
                jumpWebView(context!!, ABOUT_BRAINSPACE)
            }
            R.id.iv_icon_1 -> {
                startActivity(Intent(context, CategoryActivity::class.java))
            }
        }
    }

    override fun initListener() {
        iv_icon_1.setOnClickListener(this)
        iv_icon_2.setOnClickListener(this)
        tv_home_title.setOnClickListener {
            var intent = Intent(context, SearchActivity::class.java)
            startActivity(intent)
        }

        val playStatusViewModel = getPlayStatusModel(activity!!.application, this)
        // Every play-status emission re-binds all free-product rows, whatever value it carries.
        playStatusViewModel.liveData.observe(this, Observer { start ->
            freeProductAdapter.notifyDataSetChanged()
        })
    }

    override fun onPause() {
        super.onPause()
        // Pauses banner playback whenever the fragment leaves the foreground, and onResume
        // restarts it.
        bannerView.findViewById<com.youth.banner.Banner<Banner, BannerAdapter>>(R.id.banner).stop()
    }

    override fun onResume() {
        super.onResume()
        bannerView.findViewById<com.youth.banner.Banner<Banner, BannerAdapter>>(R.id.banner).start()
    }

    override fun createPresenter(): SessionsFragmentPresenter {
        return SessionsFragmentPresenter()
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_sessions
    }

    override fun onFailure() {
    }

    override fun onError(errorCode: Int, errorMsg: String) {
    }

    override fun freeProduct(freeProductData: FreeProductData) {
    }

}
