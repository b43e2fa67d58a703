/*
 * A single Robolectric test of the splash screen's first run. Agreeing in the privacy dialog and
 * letting 2.5 s pass must start the guide and finish the splash. Reading the stored consent flag
 * with a default of true proves that false was actually written.
 */
package lanbetra.brainwavestus

import android.widget.TextView
import com.lzx.starrysky.utils.SpUtil
import lanbetra.brainwavestus.AppTestSupport.idle
import lanbetra.brainwavestus.AppTestSupport.launch
import lanbetra.brainwavestus.AppTestSupport.nextStarted
import lanbetra.brainwavestus.ui.activity.GuideActivity
import lanbetra.brainwavestus.ui.activity.SplashActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class SplashTest {

    @Test
    fun agreeingOnFirstRunOpensTheGuide() {
        val splash = launch(SplashActivity::class.java)
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        dialog.findViewById<TextView>(R.id.tv_agree).performClick()
        // The guide is only started after this clock advance, not at the moment of the tap.
        idle(2500)
        assertEquals(GuideActivity::class.java.name, nextStarted(splash)!!.component!!.className)
        assertTrue(splash.isFinishing)
        // consent is remembered: the next start shows no dialog
        assertEquals(false, SpUtil.getInstance().getBoolean("IS_AGREE_PRIVAT", true))
    }
}
