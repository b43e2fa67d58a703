/*
 * Adds a window flag to the given activity. Nothing here clears that flag, so it lasts for the
 * life of that window.
 */
package com.lanbetra.baselibrary.utils

import android.app.Activity
import android.view.WindowManager

object StatusBarUtil {
    /**
     * The content is drawn under a see-through status bar.
     */
    fun setTranslucentStatus(activity: Activity) {
        activity.window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
    }
}
