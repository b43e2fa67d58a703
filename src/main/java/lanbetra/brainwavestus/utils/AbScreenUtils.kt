/*
 * Converts between dp and pixels with the display density, and hands out the display metrics for
 * screen sizes.
 */
package lanbetra.brainwavestus.utils

import android.content.Context
import android.util.DisplayMetrics

object AbScreenUtils {
    /**
     * Adding 0.5 before truncation rounds to the nearest pixel: at density 2.75, 10 dp gives 27.5
     * + 0.5 = 28 px.
     */
    fun dp2px(context: Context, dp: Float) = (dp * context.resources.displayMetrics.density + 0.5f).toInt()

    /**
     * In px; the width is the same with or without the navigation bar.
     */
    fun getScreenWidth(context: Context, includeNavigation: Boolean) = context.resources.displayMetrics.widthPixels
}

fun dip2px(context: Context, dp: Float) = AbScreenUtils.dp2px(context, dp)

/**
 * Uses the same rounding the other way: 31 px at density 2.0 gives 15.5 + 0.5 = 16 dp.
 */
fun px2dip(context: Context, px: Int) = (px / context.resources.displayMetrics.density + 0.5f).toInt()

fun getScreenWidthAndHeight(context: Context): DisplayMetrics = context.resources.displayMetrics
