/*
 * Looks like a normal seek bar but ignores touch: onTouchEvent returns false for every event
 * without passing it to the superclass, so dragging never moves the thumb.
 */
package lanbetra.brainwavestus.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.appcompat.widget.AppCompatSeekBar

class NoScrollSeekBar : AppCompatSeekBar {
    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int  = 0) : super(context, attrs, defStyleAttr)

    override fun onTouchEvent(event: MotionEvent?): Boolean {
            return false
    }

}
