/*
 * Shows a product's detail screen: a header with poster, title and an optional teacher link, above
 * a two-tab pager. initData fills the header at once from the launching intent's extras, asks the
 * presenter for the full detail and shows the loading view. The presenter answers through
 * productDetail, onError or onFailure, and each of them hides the loading view. productDetail
 * rebuilds the pager's fragment list, refreshes the adapter, gives every tab a custom view and
 * styles the selected one; the tab listener from initListener keeps that bold and colour styling
 * in step as tabs change.
 */
package lanbetra.brainwavestus.ui.activity

import android.content.Context
import android.content.Intent
import android.graphics.Paint
import android.graphics.Typeface
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.lifecycle.LifecycleOwner

import com.google.android.material.tabs.TabLayout
import com.lanbetra.baselibrary.mvp.BaseMvpActivity
import com.lanbetra.baselibrary.utils.StatusBarUtil

import lanbetra.brainwavestus.R
import lanbetra.brainwavestus.adapter.ProductDetailPagerAdapter
import lanbetra.brainwavestus.bean.ProductDetail
import lanbetra.brainwavestus.bean.ProductDetailFragmentData
import lanbetra.brainwavestus.const_.getImagePath
import lanbetra.brainwavestus.mvp.presenter.ProductDetailPresenter
import lanbetra.brainwavestus.mvp.view.ProductDetailView
import lanbetra.brainwavestus.ui.fragment.ProductDetailFragment
import lanbetra.brainwavestus.ui.fragment.ProductIntroductionFragment
import lanbetra.brainwavestus.utils.fqa
import lanbetra.brainwavestus.utils.loadImage
import lanbetra.brainwavestus.utils.ToastUtils

import kotlinx.android.synthetic.main.activity_product_detail.*

/**
 * ClassName    : ProductDetailActivity
 * Package      : lanbetra.brainwavestus.ui.activity
 * Description  : 产品详情页
 */
class ProductDetailActivity : BaseMvpActivity<ProductDetailView, ProductDetailPresenter>(), ProductDetailView {


    // The adapter holds this same list, so productDetail clears and refills it in place and then
    // notifies the adapter; swapping in a new list would leave the adapter on the old one.
    private val pagerData: ArrayList<ProductDetailFragmentData> by lazy {
        ArrayList<ProductDetailFragmentData>()
    }

    // only the current fragment is resumed
    private val pagerAdapter: ProductDetailPagerAdapter by lazy {
        ProductDetailPagerAdapter(supportFragmentManager, FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, pagerData)
    }

    private var lifecycleOwner: LifecycleOwner? = null

    /**
     * 老师ID
     */
    private var teacherId: Int = -1

    override fun getLayoutId(): Int {
        return R.layout.activity_product_detail
    }

    override fun initData() {
        lifecycleOwner = this
        val subCatId = intent?.getStringExtra("subCatId")
        val subCatPoster = intent?.getStringExtra("subCatPoster")
        val subCatTitle = intent?.getStringExtra("subCatTitle")

        // Teacher name is passed as null here, so the teacher text stays hidden until
        // productDetail supplies a real name.
        initHeadView(subCatPoster, subCatTitle, null)

        // With no id no request is sent, the loading view is left as the layout sets it, and the
        // pager stays empty.
        if (subCatId != null) {
            presenter?.getProductDetailById(subCatId)
            loading_view.visibility = View.VISIBLE
        }

        //初始化ViewPager
        view_pager.adapter = pagerAdapter
        tab_layout.setupWithViewPager(view_pager)
        // No tab has a custom view yet, because addTabView only runs after data arrives, so this
        // call finds no text view and changes nothing; productDetail styles the selected tab
        // again.
        updateTabTextView(tab_layout.getTabAt(tab_layout.selectedTabPosition), true)
    }

    /**
     * 添加TabLayout上的自定义View
     */
    private fun addTabView(context: Context, tabLayout: TabLayout) {
        // Only tabs that exist at call time get a custom view; setupWithViewPager rebuilds tabs
        // when the adapter changes, so this has to run after notifyDataSetChanged.
        val tabCount = tabLayout.tabCount
        for (i in 0 until tabCount) {
            val tabView: View = LayoutInflater.from(context).inflate(R.layout.layout_product_detail_tab_layout, null)
            val tvTabTest: TextView = tabView.findViewById(R.id.tv_tab_item_1)
            tvTabTest.text = tabLayout.getTabAt(i)?.text
            tabLayout.getTabAt(i)?.customView = tabView
        }
    }

    /**
     * 初始化头部view
     */
    private fun initHeadView(subCatPoster: String?, subCatTitle: String?, teacherName: String?) {
        subCatPoster?.let {
            val url = getImagePath(it)
            loadImage(this, iv_poster, url)
        }

        subCatTitle?.let {
            tv_title.text = it
        }

        // isEmpty is true for both null and an empty string, so either one hides the teacher link.
        if (TextUtils.isEmpty(teacherName)) {
            tv_teacher.visibility = View.GONE
        } else {
            tv_teacher.visibility = View.VISIBLE
            // Assigning flags replaces every paint flag with underline alone, which is why
            // anti-aliasing is switched back on in the next line.
            tv_teacher.paint.flags = Paint.UNDERLINE_TEXT_FLAG //下划线
            tv_teacher.paint.isAntiAlias = true //抗锯齿
            tv_teacher.text = teacherName
        }
    }

    override fun initView() {
        super.initView()
        StatusBarUtil.setTranslucentStatus(this)

    }

    override fun onClickView(view: View?) {
        when (view?.id) {
            R.id.iv_back -> finish()
            R.id.iv_help -> fqa(this)
            R.id.tv_teacher -> {
                // teacherId starts at -1 and is only set in productDetail, so a tap before data
                // arrives, or with an id of 0 or below, does nothing.
                if (teacherId > 0) {
                    val intent = Intent(this, TeacherActivity::class.java)
                    intent.putExtra("TEACHER_ID", teacherId)
                    startActivity(intent)
                }
            }
        }
    }

    override fun initListener() {
        tv_teacher.setOnClickListener(this)
        iv_help.setOnClickListener(this)
        iv_back.setOnClickListener(this)

        tab_layout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabReselected(tab: TabLayout.Tab?) {
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
                updateTabTextView(tab, false)
            }

            override fun onTabSelected(tab: TabLayout.Tab?) {
                updateTabTextView(tab, true)
            }
        })
    }

    /**
     * 设置选中和未选中状态下 TabLayout 上自定义View的字体样式
     * @param selected 是否选中
     */
    private fun updateTabTextView(tab: TabLayout.Tab?, selected: Boolean) {
        // A null tab, a tab without a custom view, or a view without tv_tab_item_1 is skipped
        // silently by the safe calls.
        if (selected) {
            val tabView = tab?.customView?.findViewById<TextView>(R.id.tv_tab_item_1)
            tabView?.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
            tabView?.setTextColor(ContextCompat.getColor(this, R.color.product_detail_tab_selected_text_color))
        } else {
            val tabView = tab?.customView?.findViewById<TextView>(R.id.tv_tab_item_1)
            tabView?.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
            tabView?.setTextColor(ContextCompat.getColor(this, R.color.product_detail_tab_text_color))
        }
    }

    override fun createPresenter(): ProductDetailPresenter {
        return ProductDetailPresenter()
    }

    // Only the loading view is hidden; the code and message are dropped and, unlike onFailure, no
    // toast is shown.
    override fun onError(errorCode: Int, errorMsg: String) {
        loading_view.visibility = View.GONE
    }

    override fun onFailure() {
        ToastUtils.showLongToast(this, getString(R.string.no_net))
        loading_view.visibility = View.GONE
    }

    override fun productDetail(data: ProductDetail?) {
        loading_view.visibility = View.GONE
        if (data != null) {
            // Stored for the tv_teacher click handler in onClickView.
            teacherId = data.subcat.teacher_id

            initHeadView(data.subcat.version_subcat_img, data.subcat.name, data.subcat.teacher)
            // Clearing first keeps a second response from adding a second pair of tabs; the add
            // order below sets the tab order, detail first and introduction second.
            pagerData.clear()

            val detailFragment: Fragment = ProductDetailFragment()
            val detailBundle = Bundle()
            // The detail tab gets the whole ProductDetail as a Parcelable, while the introduction
            // tab gets only the detail string under "subCatDetail".
            detailBundle.putParcelable("ProductDetail", data)
            detailFragment.arguments = detailBundle
            val detailFragmentData = ProductDetailFragmentData(detailFragment, getString(R.string.detail))
            pagerData.add(detailFragmentData)

            val introductionFragment: Fragment = ProductIntroductionFragment()
            val introductionBundle = Bundle()
            introductionBundle.putString("subCatDetail", data.subcat.detail)
            introductionFragment.arguments = introductionBundle
            val introductionFragmentData = ProductDetailFragmentData(introductionFragment, getString(R.string.introduction))
            pagerData.add(introductionFragmentData)

            // This makes TabLayout rebuild its tabs from the new pages, which drops any custom
            // views, so addTabView and the selected-tab styling must follow it.
            pagerAdapter.notifyDataSetChanged()

            addTabView(this, tab_layout)
            updateTabTextView(tab_layout.getTabAt(tab_layout.selectedTabPosition), true)
        }
    }
}
