/*
 * Prints which screen the app reaches from its manifest launcher intent while the local API server
 * runs on port 18080, along with the visible texts of that screen and of any dialog still showing.
 * Over 50 rounds it sleeps 100 ms of real time and advances the main looper by 200 ms, so both
 * background work and posted delays progress. Whenever the current activity starts another, that
 * one is built from its intent and followed from then on.
 */
package lanbetra.brainwavestus

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import stubs.server.LocalApiServer

/**
 * The start command (README): the launcher from the manifest's MAIN/LAUNCHER intent, with the
 * local API server running; prints the screen it reaches and that screen's texts.
 */
@RunWith(RobolectricTestRunner::class)
class StartApp {

    @Test
    fun start() {
        LocalApiServer.start(18080)
        val app = RuntimeEnvironment.getApplication()
        // The double bang fails the run if the manifest declares no launcher activity.
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        val cls = Class.forName(launch.component!!.className).asSubclass(Activity::class.java)
        var activity: Activity = Robolectric.buildActivity(cls, launch).setup().get()
        repeat(50) {
            Thread.sleep(100)
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(200))
            // Only starts made by the most recently built activity are followed.
            val next = shadowOf(activity).nextStartedActivity
            if (next != null) activity = Robolectric.buildActivity(
                Class.forName(next.component!!.className).asSubclass(Activity::class.java), next).setup().get()
        }
        println("Screen: ${activity.javaClass.simpleName}")
        printTexts(activity.window.decorView)
        // A dialog that was shown and then dismissed is not printed.
        ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.let {
            println("Dialog: ${it.javaClass.simpleName}")
            printTexts(it.window!!.decorView)
        }
    }

    /**
     * The walk is depth-first in child order. A view that is not visible ends the walk for its
     * whole subtree, and blank texts are skipped.
     */
    private fun printTexts(view: View) {
        if (view.visibility != View.VISIBLE) return
        if (view is TextView && view.text.isNotBlank()) println("  ${view.text}")
        if (view is ViewGroup) for (i in 0 until view.childCount) printTexts(view.getChildAt(i))
    }
}
