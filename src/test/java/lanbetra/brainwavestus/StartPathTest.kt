/*
 * Robolectric tests along the app's start path. They cover the guide pages and terms tick box, the
 * screen ad countdown on later starts, the main screen's four bottom tabs across recreation, the
 * first-launch overlay and Back handling, the bottom banner, the once-a-day alert ad and its
 * whole-day count, and the hiding of ads from subscribers. State is reset both before and after
 * each test. firstStart stores the privacy consent that later starts depend on, and next drains
 * started intents for up to five seconds until one of the wanted class appears.
 */
package lanbetra.brainwavestus

import android.app.Activity
import android.content.Intent
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.ImageView
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import kotlinx.coroutines.runBlocking
import lanbetra.brainwavestus.AppTestSupport.idle
import lanbetra.brainwavestus.AppTestSupport.launch
import lanbetra.brainwavestus.AppTestSupport.signIn
import lanbetra.brainwavestus.AppTestSupport.runJobs
import lanbetra.brainwavestus.AppTestSupport.nextStarted
import lanbetra.brainwavestus.AppTestSupport.server
import lanbetra.brainwavestus.AppTestSupport.waitFor
import lanbetra.brainwavestus.repository.ProductDetailRepository
import lanbetra.brainwavestus.ui.activity.GuideActivity
import lanbetra.brainwavestus.ui.activity.MainActivity
import lanbetra.brainwavestus.ui.activity.ProductDetailActivity
import lanbetra.brainwavestus.ui.activity.ScreenAdActivity
import lanbetra.brainwavestus.ui.activity.SplashActivity
import lanbetra.brainwavestus.ui.activity.SubscribeActivity
import lanbetra.brainwavestus.ui.activity.WebActivity
import lanbetra.brainwavestus.ui.dialog.AlertAdDialog
import lanbetra.brainwavestus.utils.getTimeDistance
import lanbetra.brainwavestus.utils.subscribe
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.time.LocalDate
import java.time.temporal.ChronoUnit
import java.util.Date
import java.util.TimeZone

@RunWith(RobolectricTestRunner::class)
class StartPathTest {
    /**
     * Running the reset on both sides means a test neither depends on nor leaves behind stored
     * consent, sign-ins or database content.
     */
    @Before
    @After
    fun freshState() = AppTestSupport.freshState()

    /** The next started screen of [cls], skipping others started before it. */
    private fun next(a: Activity, cls: Class<*>): Intent? {
        // Starts of other classes are consumed while searching and are gone for later calls. Null
        // comes back when nothing matching appears within 5000 ms.
        var found: Intent? = null
        waitFor(5000) { generateSequence { nextStarted(a) }.firstOrNull { it.component?.className == cls.name }?.also { found = it } != null }
        return found
    }

    /** First start: agrees to the privacy dialog, so the splash enqueues its data work. */
    private fun firstStart(): Activity {
        val splash = launch(SplashActivity::class.java)
        ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.tv_agree).performClick()
        // Reaching the guide shows that the consent was accepted and the splash went on.
        assertNotNull(next(splash, GuideActivity::class.java))
        return splash
    }

    @Test
    fun guideStartsTheAppOnceTheAgreementIsTicked() {
        val guide = launch(GuideActivity::class.java)
        val pager = guide.findViewById<ViewPager>(R.id.view_pager)
        // Four indicator children match the four pages. Item 3 is the last page, which holds the
        // Start button, the terms link and the tick box.
        assertEquals(4, guide.findViewById<ViewGroup>(R.id.indicator).childCount)
        assertEquals("Relax your mind", pager.findViewById<TextView>(R.id.tv_title).text.toString())
        pager.currentItem = 3
        idle()
        // With the box unticked, Start starts nothing.
        pager.findViewById<TextView>(R.id.tv_start).performClick()
        assertNull(nextStarted(guide))
        // the terms link opens the terms page; unticked, the guide stays
        val agreement = pager.findViewById<TextView>(R.id.tv_agreement)
        (agreement.text as Spanned).getSpans(0, agreement.text.length, ClickableSpan::class.java)[0].onClick(agreement)
        assertEquals("http://legal.example/shopindex/yinsi/fuwuxieyi.html", nextStarted(guide)!!.getStringExtra("INTENT_URL"))
        assertFalse(guide.isFinishing)
        // ticking the box after Start was tapped enters the app
        pager.findViewById<View>(R.id.cb).performClick()
        assertEquals(MainActivity::class.java.name, nextStarted(guide)!!.component!!.className)
        assertTrue(guide.isFinishing)
    }

    @Test
    fun laterStartShowsTheScreenAdWithItsCountdown() {
        // The stored consent makes the second splash launch go to the screen ad instead of the
        // dialog.
        firstStart()
        val splash = launch(SplashActivity::class.java)
        val adIntent = next(splash, ScreenAdActivity::class.java)!!
        val ad = launch(ScreenAdActivity::class.java, adIntent)
        val time = ad.findViewById<TextView>(R.id.tv_time)
        idle(500)
        val first = time.text.toString()
        idle(1000)
        // The texts are compared as strings, which orders them correctly while the number keeps
        // its digit count, for example "Skip 4" then "Skip 3".
        assertTrue(first.startsWith("Skip ") && time.text.toString() < first)
        assertTrue(waitFor { ad.findViewById<ImageView>(R.id.iv_poster).drawable != null })
        // A further 3 s, 4.5 s in total, lets the countdown run out.
        idle(3000)
        assertNotNull(next(ad, MainActivity::class.java))
        assertTrue(ad.isFinishing)
        // tapping the poster opens the main screen and the ad's target
        val ad2 = launch(ScreenAdActivity::class.java, adIntent)
        ad2.findViewById<View>(R.id.iv_poster).performClick()
        // The poster starts two screens whose order is not fixed, so they are compared as a set.
        assertEquals(setOf(MainActivity::class.java.name, SubscribeActivity::class.java.name), setOf(nextStarted(ad2), nextStarted(ad2)).map { it!!.component!!.className }.toSet())
        // back during the countdown leaves the app; the main screen does not open later
        val ad3 = Robolectric.buildActivity(ScreenAdActivity::class.java, adIntent).setup()
        idle(1000)
        ad3.get().onBackPressed()
        // The ad is destroyed, and the 4 s idle then outlasts the countdown, which must not start
        // the main screen.
        ad3.pause().stop().destroy()
        idle(4000)
        assertNull(nextStarted(ad3.get()))
    }

    @Test
    fun mainShowsFourTabsWithSessionsFirstAndSwitches() {
        // The controller is kept so that the same activity can be recreated later, as on a
        // configuration change.
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        var main = controller.get()
        idle(1000)
        val tabs = main.findViewById<ViewGroup>(R.id.bottom_nav_view)
        assertEquals(listOf("Player", "Sleep", "Sessions", "Me"), (0..3).map { (tabs.getChildAt(it) as TextView).text.toString() })
        fun shown() = main.supportFragmentManager.fragments.filter { it.isVisible }.map { it.tag }
        // Sessions is the tab selected at start, even though it is third in the bar.
        assertEquals(listOf("SESSIONS"), shown())
        tabs.getChildAt(3).performClick()
        idle()
        assertEquals(listOf("ME"), shown())
        tabs.getChildAt(1).performClick()
        idle()
        assertEquals(listOf("SLEEP"), shown())
        // turned, the screen keeps one fragment a tab and shows the same tab
        main = controller.recreate().get()
        idle()
        assertEquals(listOf("SLEEP"), shown())
        // Only tabs that were visited have fragments, in the order they were first created.
        // Recreation restores them without adding duplicates. The filter ignores fragments with
        // other tags.
        assertEquals(listOf("SESSIONS", "ME", "SLEEP"), main.supportFragmentManager.fragments.map { it.tag }.filter { it in listOf("PLAYER", "SLEEP", "SESSIONS", "ME") })
    }

    @Test
    fun firstLaunchGuideOverlayAndBackNeedsTwoPressesToExit() {
        val main = launch(MainActivity::class.java)
        val overlay = main.findViewById<View>(R.id.iv_guide)
        assertEquals(View.VISIBLE, overlay.visibility)
        fun back() = main.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))
        // The first Back only hides the overlay and shows no toast.
        back()
        assertEquals(View.GONE, overlay.visibility)
        val toasts = ShadowToast.shownToastCount()
        // a single Back only warns, also once the two-second window has passed
        back()
        assertEquals("Press back again to exit", ShadowToast.getTextOfLatestToast())
        // A real sleep lets wall-clock time pass beyond the two-second window between presses.
        Thread.sleep(2300)
        back()
        Thread.sleep(2300)
        back()
        assertEquals(toasts + 3, ShadowToast.shownToastCount())
        // the overlay shows on the first launch only
        assertEquals(View.GONE, launch(MainActivity::class.java).findViewById<View>(R.id.iv_guide).visibility)
    }

    @Test
    fun bottomBannerOpensItsPageAndCloses() {
        val main = launch(MainActivity::class.java)
        val banner = main.findViewById<ImageView>(R.id.iv_bottom_banner)
        // The banner has to wait for its image to load before it counts as shown.
        assertTrue(waitFor { banner.visibility == View.VISIBLE && banner.drawable != null })
        banner.performClick()
        val page = nextStarted(main)!!
        assertEquals(WebActivity::class.java.name, page.component!!.className)
        val web = launch(WebActivity::class.java, page)
        assertEquals("http://127.0.0.1:18080/files/page/about.html", shadowOf(web.findViewById<WebView>(R.id.web_view)).lastLoadedUrl)
        web.findViewById<View>(R.id.fl_back).performClick()
        assertTrue(web.isFinishing)
        main.findViewById<View>(R.id.iv_close_banner).performClick()
        // Closing makes the banner INVISIBLE rather than GONE, so it keeps its space in the
        // layout.
        assertEquals(View.INVISIBLE, banner.visibility)
    }

    @Test
    fun alertAdShowsOnceADayAndOpensItsTarget() {
        // The consent makes the splash enqueue its data work, and runJobs runs it, so the alert ad
        // and its target sub-category are known.
        firstStart()
        runJobs()
        val main = launch(MainActivity::class.java)
        runJobs()
        // The alert ad is started as an activity of its own from the main screen.
        val alert = next(main, AlertAdDialog::class.java)!!
        val dialog = launch(AlertAdDialog::class.java, alert)
        assertTrue(waitFor { dialog.findViewById<ImageView>(R.id.iv_poster).drawable != null })
        // the ad's sub-category is known once the start data has arrived
        assertTrue(waitFor { ProductDetailRepository().queryProductDetailByEnglishName("study_focus") as Any? != null })
        dialog.findViewById<View>(R.id.iv_poster).performClick()
        // The poster's target, study_focus, resolves to sub-category 104.
        assertEquals("104", next(dialog, ProductDetailActivity::class.java)!!.getStringExtra("subCatId"))
        assertTrue(dialog.isFinishing)
        val again = launch(AlertAdDialog::class.java, alert)
        again.findViewById<View>(R.id.iv_close).performClick()
        assertTrue(again.isFinishing)
        // not again the same day
        launch(MainActivity::class.java)
        // After another launch and job run, the scan on the first main screen must find no alert
        // start within five seconds.
        runJobs()
        assertNull(next(main, AlertAdDialog::class.java))
    }

    /** The alert ad's once-a-day rule counts whole days, also across a daylight-saving change. */
    @Test
    fun daysSinceTheAdCountWholeDaysAcrossAClockChange() {
        // The default zone is changed for the whole JVM, so it is restored in the finally block.
        val old = TimeZone.getDefault()
        // a zone in summer time today, and a date before today still in its standard time
        val zone = listOf("America/New_York", "Australia/Sydney").map { TimeZone.getTimeZone(it) }.first { it.inDaylightTime(Date()) }
        TimeZone.setDefault(zone)
        try {
            val today = LocalDate.now(zone.toZoneId())
            // The test steps back a month at a time until it finds a date whose midnight falls in
            // standard time, so the span crosses a clock change. A count of elapsed hours divided
            // by 24 would then be off by one, for example 30 days across a spring-forward span
            // only 719 hours, which truncates to 29.
            val begin = generateSequence(today.minusMonths(1)) { it.minusMonths(1) }
                .first { !zone.inDaylightTime(Date.from(it.atStartOfDay(zone.toZoneId()).toInstant())) }
            // begin.toString() gives an ISO yyyy-MM-dd date.
            assertEquals(ChronoUnit.DAYS.between(begin, today).toInt(), getTimeDistance(begin.toString()))
        } finally {
            TimeZone.setDefault(old)
        }
    }

    @Test
    fun subscribersSeeNeitherTheBottomBannerNorTheAlertAd() {
        // The nanoTime suffix keeps the address unique between runs.
        val name = "start${System.nanoTime()}@mail.com"
        signIn(name, true)
        // The subscription must be reported before the main screen is launched, so the ads are
        // decided for a subscriber.
        assertTrue(waitFor { runBlocking { subscribe() } })
        val main = launch(MainActivity::class.java)
        runJobs()
        assertNull(next(main, AlertAdDialog::class.java))
        // For subscribers the banner is GONE, whereas closing it leaves it INVISIBLE.
        assertEquals(View.GONE, main.findViewById<View>(R.id.iv_bottom_banner).visibility)
    }
}
