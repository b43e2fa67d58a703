/*
 * Wraps Toast so callers choose only the length and whether the toast sits centred. All four
 * public calls go through show.
 */
package lanbetra.brainwavestus.utils

import android.content.Context
import android.view.Gravity
import android.widget.Toast

/**
 * Toasts at the bottom (the default place) or in the middle; a null context shows nothing.
 */
object ToastUtils {
    fun showLongToast(context: Context?, msg: String) = show(context, msg, Toast.LENGTH_LONG, Gravity.CENTER)

    /**
     * Gravity 0 means keep Toast's own position; show skips setGravity for it.
     */
    fun showLongToastBottom(context: Context?, msg: String) = show(context, msg, Toast.LENGTH_LONG, 0)

    fun showShortToastBottom(context: Context?, msg: String) = show(context, msg, Toast.LENGTH_SHORT, 0)

    fun showVideoDislikeToast(context: Context?, msg: String) = show(context, msg, Toast.LENGTH_SHORT, Gravity.CENTER)

    private fun show(context: Context?, msg: String, duration: Int, gravity: Int) {
        // A null context returns before Toast.makeText is reached.
        if (context == null) return
        val toast = Toast.makeText(context, msg, duration)
        if (gravity != 0) toast.setGravity(gravity, 0, 0)
        toast.show()
    }
}
