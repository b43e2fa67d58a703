/*
 * Asks for a whole number and passes it to the listener given at construction. The back icon
 * closes the dialog without a callback. Confirm hands the parsed Int to onTimeSet and then closes
 * the dialog.
 */
package lanbetra.brainwavestus.ui.dialog

import android.app.Dialog
import android.content.Context
import android.text.TextUtils
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import lanbetra.brainwavestus.R
import lanbetra.brainwavestus.utils.ToastUtils

/**
 * 自定义计时
 */
class CustomTimingDialog(context: Context, onCustomTimeSetListener: OnCustomTimeSetListener) : Dialog(context, R.style.dialog) {

    init {
        setContentView(R.layout.layout_custom_timing)
        findViewById<ImageView>(R.id.iv_back).setOnClickListener {
            dismiss()
        }
        findViewById<TextView>(R.id.tv_confirm).setOnClickListener {
            val edt_time = findViewById<EditText>(R.id.edt_time)
            val etTime = edt_time.text.toString()
            // Empty text, and text that is no whole number an Int holds, is rejected; the dialog
            // stays open with a toast.
            if (TextUtils.isEmpty(etTime) || etTime.toIntOrNull() == null) {
                ToastUtils.showLongToast(context, context.getString(R.string.custom_time_not_null))
            } else {
                // toInt cannot throw here, because toIntOrNull has already accepted the same text.
                onCustomTimeSetListener.onTimeSet(etTime.toInt())
                dismiss()
            }
        }
    }

    override fun show() {
        super.show()
        val params = window?.attributes
        params?.width = ViewGroup.LayoutParams.MATCH_PARENT
        // Full width with content height, and no gravity change, so the dialog keeps its style's
        // position.
        params?.height = ViewGroup.LayoutParams.WRAP_CONTENT
        window?.attributes = params
    }
}
