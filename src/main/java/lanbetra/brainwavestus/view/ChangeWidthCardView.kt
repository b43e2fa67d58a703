/*
 * Sizes a card so that a set number of them fit side by side across the full screen width, with a
 * 16dp gap at each edge and between cards. The count defaults to 3 and can be set by the
 * screenShowNumber XML attribute or by the setter. onMeasure reads the count, measures the
 * children with the parent's specs, and then reports the computed width while leaving the height
 * as given.
 */
package lanbetra.brainwavestus.view

import android.content.Context
import android.util.AttributeSet
import androidx.cardview.widget.CardView
import lanbetra.brainwavestus.R
import lanbetra.brainwavestus.utils.dip2px
import lanbetra.brainwavestus.utils.getScreenWidthAndHeight

class ChangeWidthCardView : CardView {

    private var screenShowNumber = 3

    fun setScreenShowNumber(screenShowNumber: Int) {
        this.screenShowNumber = screenShowNumber
        invalidate()
    }

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
            : super(context, attrs, defStyleAttr) {
        initAttributes(context, attrs)
    }

    private fun initAttributes(context: Context, attrs: AttributeSet?) {
        val a = context.obtainStyledAttributes(attrs, R.styleable.ChangeWidthCardView)
        try {
            // If the attribute is absent, the default of 3 is kept.
            screenShowNumber = a.getInteger(R.styleable.ChangeWidthCardView_screenShowNumber, screenShowNumber)
        } finally {
            a?.recycle()
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val screenWidth = getScreenWidthAndHeight(context).widthPixels
        // 16dp spacing space
        val spaceSize = dip2px(context, 16f)
        // width left after the gaps around and between the cards
        val finalWidth = screenWidth - (screenShowNumber + 1) * spaceSize
        val finalWidthMeasureSpec: Int
        val finalHeightMeasureSpec: Int

        for (i in 0 until childCount) {
            val child = getChildAt(i)
            child.measure(widthMeasureSpec, heightMeasureSpec)
        }

        // The mode is copied from the incoming spec while the size is replaced. A count of 0 makes
        // this integer division throw ArithmeticException.
        finalWidthMeasureSpec = MeasureSpec.makeMeasureSpec(
            finalWidth / screenShowNumber,
            MeasureSpec.getMode(widthMeasureSpec))
        finalHeightMeasureSpec = heightMeasureSpec

        setMeasuredDimension(finalWidthMeasureSpec, finalHeightMeasureSpec)
    }
}
