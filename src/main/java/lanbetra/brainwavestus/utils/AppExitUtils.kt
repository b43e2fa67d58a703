/*
 * Implements press back twice to exit. The first back press shows a hint toast and sets a flag,
 * which a task on the shared Timer clears after 2000 ms. A second back press within that window
 * calls appExit. The flag lives in this singleton, so all callers share one exit window.
 */
package lanbetra.brainwavestus.utils

import android.app.Activity
import android.app.ActivityManager
import android.content.Context
import android.view.KeyEvent
import lanbetra.brainwavestus.R
import java.util.Timer
import java.util.TimerTask

/**
 * 退出app
 */
object AppExitUtils {
    private var isExit = false

    private val tExit = Timer()

    fun onKeyDown(context: Context, keyCode: Int): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (!isExit) {
                isExit = true
                ToastUtils.showShortToastBottom(
                    context,
                    context.resources.getString(R.string.app_exit_hit_string)
                )
                // a new task each time: a TimerTask can be scheduled only once
                tExit.schedule(object : TimerTask() {
                    override fun run() {
                        isExit = false
                    }
                }, 2000)
            } else {
                appExit(context)
            }
        }
        // Returns false for every key, the back key included, so the result never reports the
        // event as consumed.
        return false
    }

    fun appExit(context: Context) {
        // If the cast to Activity or the service lookup throws, the catch branch still ends the
        // process.
        try {
            (context as Activity).finish()
            val mActivityManager: ActivityManager =
                context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
            mActivityManager.killBackgroundProcesses(context.packageName)
            System.exit(0)
        } catch (e: Exception) {
            System.exit(0)
        }
    }
}
