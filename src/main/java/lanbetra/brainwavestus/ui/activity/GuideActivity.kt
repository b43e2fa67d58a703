/*
 * Shows guide pages in a ViewPager filled by GuideAdapter and binds the indicator to that same
 * pager; click, listener and data setup are left empty.
 */
package lanbetra.brainwavestus.ui.activity

import android.view.View

import com.lanbetra.baselibrary.base.BaseActivity

import lanbetra.brainwavestus.R
import lanbetra.brainwavestus.adapter.GuideAdapter

import kotlinx.android.synthetic.main.activity_guide.*

class GuideActivity : BaseActivity() {


    private val guideAdapter by lazy {
        GuideAdapter()
    }


    override fun getLayoutId(): Int {
        return R.layout.activity_guide
    }

    override fun initView() {
        view_pager.adapter = guideAdapter
        indicator.setViewPager(view_pager)
    }

    override fun onClickView(view: View?) {

    }

    override fun initListener() {

    }

    override fun initData() {

    }

}
