/*
 * Shows a centered consent dialog that cannot be cancelled, whose title text turns two bracketed
 * phrases into colored, non-underlined links that open web pages through jumpWebView. The only
 * ways out are the agree button, which runs the caller's block and then dismisses, and the exit
 * button, which hands off to AppExitUtils.appExit.
 */
package lanbetra.brainwavestus.ui.dialog

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.klinker.android.link_builder.Link
import com.klinker.android.link_builder.LinkBuilder
import lanbetra.brainwavestus.R
import lanbetra.brainwavestus.utils.AppExitUtils
import lanbetra.brainwavestus.utils.jumpWebView

class PrivacyDialog(context: Context, private val block: () -> Unit) : Dialog(context, R.style.dialog) {

    init {
        setContentView(R.layout.dialog_privacy)
        initView()
    }

    private fun initView() {
        // With cancel disabled, back presses and outside touches do nothing, so the user must
        // choose agree or exit.
        setCancelable(false)

        val tus =
            Link("《服务条款》").setUnderlined(false).setTextColor(
                ContextCompat.getColor(
                    context,
                    R.color.tv_privacy
                )
            ).setOnClickListener {
                jumpWebView(context, "http://site.example/shopindex/yinsi/fuwuxieyi.html")
            }
        val privacy =
            Link("《隐私协议》").setUnderlined(false).setTextColor(
                ContextCompat.getColor(
                    context,
                    R.color.tv_privacy
                )
            ).setOnClickListener {
                jumpWebView(context, "http://site.example/shopindex/yinsi/yinsizhengce.html")
            }
        val list = ArrayList<Link>()
        list.add(tus)
        list.add(privacy)
        // LinkBuilder finds each link's exact text inside tv_title, so the layout string must
        // contain both bracketed phrases for the links to appear.
        LinkBuilder.on(findViewById(R.id.tv_title)).addLinks(list).build()

        findViewById<TextView>(R.id.tv_agree).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                // The callback runs before dismiss, so the caller's work starts while the dialog
                // is still showing.
                block()
                dismiss()
            }
        })
        findViewById<TextView>(R.id.tv_exit).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                AppExitUtils.appExit(context)
            }
        })
    }

    override fun show() {
        super.show()
        val dialogWindow = window
        val lp = dialogWindow?.attributes
        lp?.width = WindowManager.LayoutParams.MATCH_PARENT
        lp?.height = WindowManager.LayoutParams.WRAP_CONTENT
        dialogWindow?.setGravity(Gravity.CENTER)
        dialogWindow?.attributes = lp
    }
}
