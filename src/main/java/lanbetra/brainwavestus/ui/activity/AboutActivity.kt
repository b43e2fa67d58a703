/*
 * Shows an about screen with a title and two text rows that open fixed web pages through
 * jumpWebView, plus a back frame that closes the activity. initListener routes all three clicks to
 * onClickView, which picks the action by view id.
 */
package lanbetra.brainwavestus.ui.activity

import android.view.View
import android.widget.FrameLayout
import android.widget.TextView

import com.lanbetra.baselibrary.base.BaseActivity

import lanbetra.brainwavestus.R
import lanbetra.brainwavestus.utils.jumpWebView

class AboutActivity : BaseActivity() {
    override fun initView() {
        findViewById<TextView>(R.id.tv_title).text = getString(R.string.about)
    }

    override fun onClickView(v: View?) {
        // A null view gives a null id, so no branch matches and nothing happens.
        when (v?.id) {
            R.id.tv_terms_of_service -> jumpWebView(this, "http://site.example/shopindex/yinsi/fuwuxieyi.html")

            R.id.tv_privacy_policy -> jumpWebView(this, "http://site.example/shopindex/yinsi/yinsizhengce.html")

            R.id.fl_back -> finish()
        }
    }


    override fun initListener() {
        findViewById<TextView>(R.id.tv_terms_of_service).setOnClickListener(this)
        findViewById<TextView>(R.id.tv_privacy_policy).setOnClickListener(this)
        findViewById<FrameLayout>(R.id.fl_back).setOnClickListener(this)
    }

    override fun initData() {
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_about
    }
}
