/*
 * A full-width dialog with a title, a description and two text buttons whose clicks go to an
 * optional listener. The layout is inflated in the constructor, so the text setters can be called
 * before or after show(). Each button only reports its click; the dialog does not close itself,
 * and the listener also hears onDismiss whenever the dialog closes.
 */
package lanbetra.brainwavestus.ui.dialog

import android.app.Dialog
import android.content.Context
import android.view.WindowManager
import android.widget.TextView
import lanbetra.brainwavestus.R

class TwoButtonDialog(context: Context) : Dialog(context, R.style.dialog) {
    /**
     * Stays null until setOnButtonClickListener is called, so clicks before that do nothing.
     */
    private var onButtonClickListener: OnTwoButtonDialogClickListener? = null

    init {
        // Must run before any findViewById call here or in the setters, because the views only
        // exist after inflation.
        setContentView(R.layout.layout_dialog_two_button)
        // tv_select_button 选中Button  tv_normal_button 未被选中的Button
        findViewById<TextView>(R.id.tv_select_button).setOnClickListener {
            onButtonClickListener?.onSelectButtonClick()
        }
        findViewById<TextView>(R.id.tv_normal_button).setOnClickListener {
            onButtonClickListener?.onNormalButtonClick()
        }
    }

    fun setTitle(title: String) {
        findViewById<TextView>(R.id.dialog_title).text = title
    }

    fun setDescribe(describe: String) {
        findViewById<TextView>(R.id.tv_describe).text = describe
    }

    fun setSelectButtonTv(buttonTv: String) {
        findViewById<TextView>(R.id.tv_select_button).text = buttonTv
    }

    fun setNormalButtonTv(buttonTv: String) {
        findViewById<TextView>(R.id.tv_normal_button).text = buttonTv
    }

    fun setOnButtonClickListener(onButtonClickListener: OnTwoButtonDialogClickListener) {
        this.onButtonClickListener = onButtonClickListener
    }

    /**
     * The size is set after super.show(), so the window fills the screen width and fits its
     * content height.
     */
    override fun show() {
        super.show()
        //设置宽度
        val lp = window?.attributes
        lp?.width = (WindowManager.LayoutParams.MATCH_PARENT)
        lp?.height = (WindowManager.LayoutParams.WRAP_CONTENT)
        window?.attributes = lp
    }

    override fun dismiss() {
        super.dismiss()
        // Runs after every dismiss, whichever code closes the dialog.
        onButtonClickListener?.onDismiss()

    }
}
