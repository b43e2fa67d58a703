/*
 * Dialog with a title, a description and one button, whose texts are set through the setters after
 * construction. A button tap is forwarded to the registered OnButtonDialogClickListener, and every
 * dismissal calls its onDismiss first. With no listener registered, both events are ignored.
 */
package lanbetra.brainwavestus.ui.dialog

import android.app.Dialog
import android.content.Context
import android.view.View
import android.view.WindowManager
import android.widget.TextView
import lanbetra.brainwavestus.R
import kotlinx.android.synthetic.main.layout_dialog_button.*

class ButtonDialog(context: Context) : Dialog(context, R.style.dialog) {
    init {
        setContentView(R.layout.layout_dialog_button)
        // The tap does not close the dialog; the listener decides whether to dismiss it.
        tv_select_button.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                onButtonClickListener?.onSelectButtonClick()
            }
        })
    }

    override fun show() {
        super.show()
        val layoutParams = window?.attributes
        // The width is stretched to full screen after super.show(), while the height follows the
        // content.
        layoutParams?.width = WindowManager.LayoutParams.MATCH_PARENT
        layoutParams?.height = WindowManager.LayoutParams.WRAP_CONTENT
        window?.attributes = layoutParams
    }

    fun setTitle(title: String) {
        dialog_title.text = title
    }

    fun setDescribe(describe: String) {
        tv_describe.text = describe
    }

    fun setButtonTv(buttonTv: String) {
        tv_select_button.text = buttonTv
    }

    private var onButtonClickListener: OnButtonDialogClickListener? = null

    fun setOnButtonClickListener(onButtonClickListener: OnButtonDialogClickListener) {
        this.onButtonClickListener = onButtonClickListener
    }

    interface OnButtonDialogClickListener {
        fun onDismiss()
        fun onSelectButtonClick()
    }

    // Exposes the underlying views for styling beyond plain text.
    fun getTitleView(): TextView {
        return dialog_title
    }

    fun getDescribeView(): TextView {
        return tv_describe
    }

    override fun dismiss() {
        onButtonClickListener?.onDismiss()
        super.dismiss()
    }
}
