/*
 * Loads the address passed in the INTENT_URL extra into a WebView that keeps link navigation in
 * the app. When each page finishes loading, its title is copied into tv_title. The back button
 * closes the screen.
 */
package lanbetra.brainwavestus.ui.activity

import android.view.View
import android.webkit.WebView
import android.webkit.WebViewClient

import com.lanbetra.baselibrary.base.BaseActivity

import lanbetra.brainwavestus.R

import kotlinx.android.synthetic.main.activity_web.*

/**
 * In-app web page for the url passed under INTENT_URL; the title follows the loaded page.
 */
class WebActivity : BaseActivity() {

    override fun getLayoutId(): Int {
        return R.layout.activity_web
    }

    override fun initView() {
        // Links open inside this page rather than in a browser.
        web_view.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView?, url: String?) {
                // The callback's view may be null; the title then becomes null, which leaves the
                // TextView empty.
                tv_title.text = view?.title
            }
        }
    }

    override fun initData() {
        // A missing extra loads the empty string instead of passing null to loadUrl.
        web_view.loadUrl(intent.getStringExtra("INTENT_URL") ?: "")
    }

    override fun initListener() {
        fl_back.setOnClickListener(this)
    }

    override fun onClickView(v: View?) {
        // Only fl_back is handled; taps on any other id do nothing.
        when (v?.id) {
            R.id.fl_back -> finish()
        }
    }
}
