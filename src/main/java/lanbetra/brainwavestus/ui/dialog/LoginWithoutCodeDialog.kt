/*
 * Bottom sheet offering e-mail or QQ log-in. The constructor inflates dialog_login1 and routes the
 * close button and both choices to onClick. A choice starts its login screen through the utils
 * jump helpers. show() then stretches the window across the bottom of the screen.
 */
package lanbetra.brainwavestus.ui.dialog

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import lanbetra.brainwavestus.R
import lanbetra.brainwavestus.utils.jumpEmailLoginActivity
import lanbetra.brainwavestus.utils.jumpQQLoginActivity

/**
 * 选择登录方式
 */
class LoginWithoutCodeDialog(context: Context) : Dialog(context, R.style.BottomShowDialog), View.OnClickListener {
    init {
        setContentView(R.layout.dialog_login1)
        // Listeners must be attached after setContentView, because before it findViewById returns
        // null and the non-null calls would throw.
        setListener()
    }

    private fun setListener() {
        findViewById<ImageView>(R.id.iv_close).setOnClickListener(this)
        findViewById<TextView>(R.id.tv_login_email).setOnClickListener(this)
        findViewById<TextView>(R.id.tv_login_qq).setOnClickListener(this)
    }

    /**
     * Same sheet as LoginDialog without the code option; each choice closes the sheet before
     * opening its login screen.
     */
    override fun onClick(v: View?) {
        // Any id other than these three falls through and nothing happens.
        when (v?.id) {
            R.id.iv_close -> {
                dismiss()
            }

            R.id.tv_login_email -> {
                dismiss()
                jumpEmailLoginActivity(context)
            }

            R.id.tv_login_qq -> {
                dismiss()
                jumpQQLoginActivity(context)
            }
        }
    }

    /**
     * Bottom-anchored, full width, content height, applied after super.show().
     */
    override fun show() {
        super.show()
        // Changing params alone does not resize the window; writing them back through
        // window.attributes is what applies the new width and height.
        val params = window?.attributes
        params?.width = ViewGroup.LayoutParams.MATCH_PARENT
        params?.height = ViewGroup.LayoutParams.WRAP_CONTENT
        window?.setGravity(Gravity.BOTTOM)
        window?.attributes = params
    }
}
