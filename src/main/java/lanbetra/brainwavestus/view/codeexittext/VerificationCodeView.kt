/*
 * Code entry drawn as etNumber boxes under a number-only EditText whose text and cursor are
 * invisible. The EditText takes the typing, and on every change its text is copied one character
 * per box. The listener hears of a deletion when the text shrinks, and of completion when the
 * length reaches etNumber.
 */
package lanbetra.brainwavestus.view.codeexittext

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.Gravity
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView

/**
 * A row of etNumber digit boxes over a transparent input. The listener hears when the last digit
 * is typed and when one is deleted.
 */
class VerificationCodeView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    val etNumber = 4
    private val boxes = LinearLayout(context)
    private val editText = EditText(context)
    private var inputCompleteListener: InputCompleteListener? = null

    val inputContent: String
        get() = editText.text.toString()

    init {
        for (i in 0 until etNumber) {
            val box = TextView(context)
            box.gravity = Gravity.CENTER
            box.textSize = 24f
            box.background = GradientDrawable().apply { setStroke(2, Color.GRAY) }
            boxes.addView(box, LinearLayout.LayoutParams(0, 120, 1f).apply { setMargins(12, 0, 12, 0) })
        }
        addView(boxes)
        editText.background = null
        // Transparent text and no cursor leave only the boxes visible, while the EditText still
        // takes focus and input.
        editText.setTextColor(Color.TRANSPARENT)
        editText.isCursorVisible = false
        editText.inputType = InputType.TYPE_CLASS_NUMBER
        // LengthFilter caps the input at etNumber digits, so a pasted six-digit code keeps only
        // its first four.
        editText.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(etNumber))
        editText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                for (i in 0 until etNumber) {
                    (boxes.getChildAt(i) as TextView).text = s?.getOrNull(i)?.toString() ?: ""
                }
                // before > count means characters were removed, e.g. one backspace gives before 1
                // and count 0. Only otherwise is completion checked, so retyping the fourth digit
                // fires inputComplete again.
                if (before > count) {
                    inputCompleteListener?.deleteContent()
                } else if (s?.length == etNumber) {
                    inputCompleteListener?.inputComplete()
                }
            }

            override fun afterTextChanged(s: Editable?) {}
        })
        // Added after the box row, so in the FrameLayout it lies on top and receives the touches.
        addView(editText, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }

    fun setInputCompleteListener(inputCompleteListener: InputCompleteListener) {
        this.inputCompleteListener = inputCompleteListener
    }

    interface InputCompleteListener {
        fun inputComplete()
        fun deleteContent()
    }
}
