/*
 * Robolectric tests of the app's older screens, each opened the way the app opens itself: the
 * splash InitializeActvity loads the catalogue from the local API server and then starts
 * MainActivity, whose controller is kept in homes so tests can pause, stop, restart and resume it.
 * From home the tests follow recorded starts into the store, library, info and purchase screens,
 * read ListView adapters and TextViews, and drive the shadowed media player, power manager,
 * account manager and dialogs. Downloads go through DownLoadSchedulerSystem, which Robolectric
 * only records as started, so service() builds it and command() drives it by broadcast.
 */
package lanbetra.brainwavestus

import android.accounts.Account
import android.accounts.AccountManager
import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.media.AudioManager
import android.os.Environment
import android.os.Looper
import android.os.PowerManager
import android.view.KeyEvent
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ListView
import android.widget.SeekBar
import android.widget.TextView
import com.share.TwitterShareActivity
import data.DownLoadDatabase
import lanbetra.brainwavestus.AppTestSupport.idle
import lanbetra.brainwavestus.AppTestSupport.launch
import lanbetra.brainwavestus.AppTestSupport.nextStarted
import lanbetra.brainwavestus.AppTestSupport.waitFor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.android.controller.ServiceController
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowEnvironment
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/** The older version's screens, from their own start InitializeActvity, against the local API server. */
@RunWith(RobolectricTestRunner::class)
class OldScreensTest {
    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * Every home built in a test, so tearDown can cancel each one's update timer even when a test
     * starts the app more than once.
     */
    private val homes = mutableListOf<ActivityController<MainActivity>>()
    /**
     * The home of the most recent start.
     */
    private val home get() = homes.last()

    @Before
    fun setUp() {
        // Every media source reports a 60000 ms length, which the seek bar, time label and loop
        // tests rely on.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(60_000, 0) }
        // Storage is reported as mounted so that code checking its state before downloading goes
        // ahead.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED)
    }

    // the home screen is never destroyed: its onDestroy ends the process
    @After
    fun tearDown() = homes.forEach { it.get().updateTimer.cancel() }

    /** Opens the app as it opens itself: the splash loads the catalogue, then starts the home screen. */
    private fun start(): MainActivity {
        val init = launch(InitializeActvity::class.java)
        // The splash finishes once it has started home, so finishing marks the point at which its
        // start can be read.
        assertTrue(waitFor { init.isFinishing })
        val intent = nextStarted(init)!!
        assertEquals(MainActivity::class.java.name, intent.component!!.className)
        // Built from the splash's own intent so home receives whatever extras the splash put on
        // it.
        homes += Robolectric.buildActivity(MainActivity::class.java, intent).setup()
        return home.get()
    }

    private fun <T : Activity> open(from: Activity): T {
        // Throws if nothing was started, which fails the test.
        val intent = nextStarted(from)!!
        // T comes from the call site, so a screen of another class fails with a ClassCastException
        // where the result is used.
        @Suppress("UNCHECKED_CAST")
        return launch(Class.forName(intent.component!!.className) as Class<T>, intent)
    }

    private fun <T : Activity> tap(from: Activity, id: Int): T {
        // Clicks the view, then opens whatever the click started.
        from.findViewById<View>(id).performClick()
        return open(from)
    }

    /**
     * Items are compared by toString, so tests match whatever the adapter holds, whether category
     * names, titles or session keys.
     */
    private fun items(a: Activity, id: Int = R.id.product_list) =
        a.findViewById<ListView>(id).adapter.let { l -> (0 until l.count).map { l.getItem(it).toString() } }

    /**
     * Clicks the row at the position where the item's text sits in the adapter.
     */
    private fun pick(a: Activity, item: String, id: Int = R.id.product_list) =
        assertTrue(shadowOf(a.findViewById<ListView>(id)).performItemClick(items(a, id).indexOf(item)))

    private fun text(a: Activity, id: Int) = a.findViewById<TextView>(id).text.toString()
    private fun playBox(m: MainActivity) = m.findViewById<CheckBox>(R.id.home_play_check)
    /**
     * Requires both that the wrapper is not stopped and that the underlying player is playing.
     */
    private fun playing(m: MainActivity) = !m.mediaPlayer.isStopped && m.mediaPlayer.getPlayer().isPlaying
    /**
     * Download state is keyed by the session name with .music appended.
     */
    private fun state(name: String) = DownLoadSchedulerSystem.getState("$name.music", app)
    private fun dialog() = shadowOf(ShadowAlertDialog.getLatestAlertDialog())
    private fun toast() = ShadowToast.getTextOfLatestToast()

    /** Android creates the download service home asked for; Robolectric only records the request. */
    private fun service(): ServiceController<DownLoadSchedulerSystem> {
        // Reads and consumes the latest recorded service start, which must be the download
        // service.
        val intent = shadowOf(app).nextStartedService
        assertEquals(DownLoadSchedulerSystem::class.java.name, intent.component!!.className)
        return Robolectric.buildService(DownLoadSchedulerSystem::class.java, intent).create()
    }

    /**
     * The name extra carries the same .music suffix that state() looks up.
     */
    private fun command(command: String, name: String) = app.sendBroadcast(
        Intent("ACT_SCHEDULER_DOWNLAOD").putExtra("command", command).putExtra("name", "$name.music"))

    /** Store home, the featured session's page, Download; returns the page once it shows the session downloaded. */
    private fun download(main: MainActivity, title: String): PurchaseActivity {
        // The service is created first so that the download broadcast has a receiver.
        service()
        val shop = tap<ShopManagerActivity>(main, R.id.store)
        pick(shop, title)
        val page = open<PurchaseActivity>(shop)
        page.findViewById<View>(R.id.download_button).performClick()
        // Waits on the page's own status label rather than on the scheduler state.
        assertTrue(waitFor { text(page, R.id.download_state) == "Downloaded" })
        return page
    }

    private fun <T : Activity> infoPage(item: String): T {
        // Each call starts a fresh home.
        val info = tap<InfoActivity>(start(), R.id.info)
        pick(info, item, R.id.info_list)
        return open(info)
    }

    /**
     * Finishing the splash while it loads must keep it from starting home.
     */
    @Test
    fun backWhileLoadingCancelsTheStart() {
        // Read so the server is running while the splash loads.
        AppTestSupport.server
        // Only created, never resumed, and finished straight away.
        val init = Robolectric.buildActivity(InitializeActvity::class.java).create().get()
        init.finish()
        // Gives the load time to finish and any start time to happen.
        idle(1500)
        assertNull(nextStarted(init))
    }

    /**
     * A first start shows the default session's category, name, brain state and play icon.
     */
    @Test
    fun startOpensHomeWithTheDefaultSession() {
        val main = start()
        assertEquals("Relax", text(main, R.id.category_text))
        assertEquals("Calm Down", text(main, R.id.name))
        assertEquals("Alpha", text(main, R.id.brainstate_text))
        assertTrue(main.findViewById<android.widget.ImageView>(R.id.frame_play_icon).drawable != null)
    }

    /**
     * Each tap on the play box toggles between playing and paused.
     */
    @Test
    fun playPlaysAndUncheckingPauses() {
        val main = start()
        playBox(main).performClick()
        assertTrue(playing(main))
        playBox(main).performClick()
        assertFalse(playing(main))
        playBox(main).performClick()
        assertTrue(playing(main))
    }

    /**
     * A remembered session that the catalogue lacks shows no name, and one that is listed but not
     * downloaded falls back to the default session when played.
     */
    @Test
    fun rememberedSessionWithoutRowOrFile() {
        val prefs = app.getSharedPreferences("musicName", 0)
        prefs.edit().putString("playTaskName", "gone").commit()
        // A name matching no catalogue row leaves the title empty.
        assertEquals("", text(start(), R.id.name))
        // a session in the catalogue but not downloaded: play falls back to the default one
        prefs.edit().putString("playTaskName", "deep_sleep").commit()
        val main = start()
        assertEquals("Deep Sleep", text(main, R.id.name))
        playBox(main).performClick()
        // Playing a session without its file shows an error dialog, then home switches to the
        // default session, unchecks play and rewrites the remembered name.
        assertEquals("File error", dialog().title)
        assertEquals("Calm Down", text(main, R.id.name))
        assertFalse(playBox(main).isChecked)
        assertEquals("calm_down", prefs.getString("playTaskName", ""))
    }

    @Test
    fun stopStopsAndNextPlayStartsOver() {
        val main = start()
        playBox(main).performClick()
        // Three seconds in, so playback resumed from the same point would be past the 1000 ms the
        // later assertion allows.
        idle(3000)
        main.findViewById<View>(R.id.home_stop_button).performClick()
        assertFalse(playBox(main).isChecked)
        assertTrue(main.mediaPlayer.isStopped)
        playBox(main).performClick()
        // A position under one second shows playback started over from the beginning.
        assertTrue(main.mediaPlayer.getPlayer().currentPosition < 1000)
    }

    @Test
    fun seekBarFollowsAndMovesPlayback() {
        val main = start()
        playBox(main).performClick()
        idle(2000)
        // Real time passes here for timer work that does not follow the looper clock.
        Thread.sleep(1100)
        idle(100)
        // The right label is the 60000 ms length, the left one the elapsed time.
        assertEquals("1:00", text(main, R.id.right))
        assertEquals("0:02", text(main, R.id.left))
        val bar = main.findViewById<SeekBar>(R.id.home_seekbar_music)
        assertTrue(bar.progress >= 2000)
        // One key step moves the bar, and the test expects the player to follow to at least 5000
        // ms.
        bar.onKeyDown(KeyEvent.KEYCODE_DPAD_RIGHT, KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_RIGHT))
        idle(100)
        assertTrue(main.mediaPlayer.getPlayer().currentPosition >= 5000)
    }

    @Test
    fun loopKeepsPlayingPastTheEnd() {
        val main = start()
        val looper = shadowOf(Looper.getMainLooper())
        playBox(main).performClick()
        // Sixty-one seconds runs past the 60-second source, so without loop playback ends and play
        // unchecks.
        looper.idleFor(Duration.ofSeconds(61))
        assertFalse(playBox(main).isChecked)
        main.findViewById<View>(R.id.home_loop_check).performClick()
        playBox(main).performClick()
        looper.idleFor(Duration.ofSeconds(61))
        // With loop checked, playback continues past the same point.
        assertTrue(playing(main))
    }

    @Test
    fun volumeDialogSetsMusicVolume() {
        val main = start()
        main.findViewById<View>(R.id.home_volume_button).performClick()
        assertEquals("Volume", dialog().title)
        // The volume dialog's content view is the SeekBar itself.
        val bar = dialog().view as SeekBar
        val audio = app.getSystemService(AudioManager::class.java)
        val before = audio.getStreamVolume(AudioManager.STREAM_MUSIC)
        bar.onKeyDown(KeyEvent.KEYCODE_DPAD_RIGHT, KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_RIGHT))
        // One key step raises the music stream by exactly one level.
        assertEquals(before + 1, audio.getStreamVolume(AudioManager.STREAM_MUSIC))
    }

    /**
     * The library lists only owned sessions by category, and picking one makes home load and play
     * it.
     */
    @Test
    fun libraryListsOwnSessionsAndPicksOneForHome() {
        val main = start()
        download(main, "Deep Relax")
        val lib = tap<LibreryActivity>(main, R.id.library)
        // Home is paused and stopped as it would be behind the library screen.
        home.pause().stop()
        assertEquals("Library", text(lib, R.id.title_text))
        // The library first lists the categories of owned sessions.
        assertEquals(listOf("Relax"), items(lib))
        pick(lib, "Relax")
        // Inside the category it lists the session keys of the default session and the download.
        assertEquals(listOf("calm_down", "deep_relax"), items(lib).sorted())
        // Finishing while inside a category returns to the category list instead of closing.
        lib.finish()
        assertFalse(lib.isFinishing)
        assertEquals(listOf("Relax"), items(lib))
        pick(lib, "Relax")
        pick(lib, "deep_relax")
        // Picking a session starts home with it.
        assertEquals(MainActivity::class.java.name, nextStarted(lib)!!.component!!.className)
        // Home comes back to the front, and the test expects it to show and play the picked
        // session.
        home.restart().resume()
        idle(300)
        assertEquals("Deep Relax", text(main, R.id.name))
        assertTrue(playing(main))
        // leaving home saves the session for the next start
        home.pause().stop()
        // A new start reads the session saved when home was left.
        assertEquals("Deep Relax", text(start(), R.id.name))
    }

    /**
     * Leaving home stops playback only while the screen is on.
     */
    @Test
    fun leavingStopsPlaybackUnlessTheScreenIsOff() {
        val main = start()
        val power = shadowOf(app.getSystemService(PowerManager::class.java))
        playBox(main).performClick()
        // With the screen off, leaving home keeps the session playing.
        power.turnScreenOn(false)
        home.pause().stop()
        assertTrue(playing(main))
        home.restart().resume()
        power.turnScreenOn(true)
        home.pause().stop()
        // With it on, leaving stops playback and unchecks play.
        assertFalse(playBox(main).isChecked)
        assertTrue(main.mediaPlayer.isStopped)
    }

    /**
     * Home intercepts finish: the first call shows a toast and stays, the second finishes.
     */
    @Test
    fun backTwiceLeavesHome() {
        val main = start()
        main.finish()
        assertEquals("Press Back again to exit", toast())
        assertFalse(main.isFinishing)
        main.finish()
        assertTrue(main.isFinishing)
    }

    @Test
    fun backWithAFailedDownloadAsksFirst() {
        val main = start()
        service()
        // a session the server no longer serves
        DownLoadDatabase.getInstance(app).add("lost.music", "Relax", 0)
        // The server cannot serve this row, and the test waits for state 4 before backing out.
        command("command_download", "lost")
        assertTrue(waitFor { state("lost") == 4 })
        main.finish()
        // With that download recorded, back asks to exit instead of showing the toast.
        assertEquals("Exit", dialog().title)
        // The negative button keeps home open.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        idle(100)
        assertFalse(main.isFinishing)
        main.finish()
        // The positive button leaves.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle(100)
        assertTrue(main.isFinishing)
    }

    @Test
    fun syncUpdatesTheLibrary() {
        val lib = tap<LibreryActivity>(start(), R.id.library)
        // Menu item 5 of the library syncs it, and the one owned category is still listed
        // afterwards.
        shadowOf(lib).clickMenuItem(5)
        assertTrue(waitFor { toast() == "Library synced." })
        assertEquals(listOf("Relax"), items(lib))
    }

    @Test
    fun getCreditsPaysNothing() {
        val main = start()
        // Menu item 8 shows the same payment notice on the library and on the store.
        shadowOf(tap<LibreryActivity>(main, R.id.library)).clickMenuItem(8)
        assertEquals("Payment is not available. Nothing was paid.", dialog().message)
        // Clears the recorded dialogs so the second assertion cannot read the first notice.
        ShadowDialog.reset()
        shadowOf(tap<ShopManagerActivity>(main, R.id.store)).clickMenuItem(8)
        assertEquals("Payment is not available. Nothing was paid.", dialog().message)
    }

    @Test
    fun storeHomeShowsFeaturedSessions() {
        val shop = tap<ShopManagerActivity>(start(), R.id.store)
        assertEquals("Store", text(shop, R.id.title_text))
        // The store home lists only the featured sessions.
        assertEquals(listOf("Deep Relax", "Deep Sleep"), items(shop))
    }

    @Test
    fun updateShopFetchesTheCatalogue() {
        val shop = tap<ShopManagerActivity>(start(), R.id.store)
        // Updating shows a progress dialog until the catalogue fetch ends, then a toast.
        shadowOf(shop).clickMenuItem(5)
        val progress = ShadowDialog.getLatestDialog()
        assertTrue(progress.isShowing)
        assertTrue(waitFor { !progress.isShowing })
        assertEquals("The shop is up to date.", toast())
    }

    @Test
    fun allSessionsByCategory() {
        val all = tap<ShopActivity>(tap(start(), R.id.store), R.id.button_all_product)
        // Categories are listed first, then a category's sessions.
        assertEquals(listOf("Relax", "Sleep"), items(all))
        pick(all, "Sleep")
        assertEquals(listOf("Deep Sleep", "Power Nap"), items(all))
        // Finishing from the sessions returns to the categories.
        all.finish()
        assertFalse(all.isFinishing)
        assertEquals(listOf("Relax", "Sleep"), items(all))
        pick(all, "Sleep")
        pick(all, "Power Nap")
        // Picking a session opens its purchase page.
        assertEquals("Power Nap", text(open<PurchaseActivity>(all), R.id.product_title))
    }

    @Test
    fun newSessions() {
        val list = tap<NewShopActivity>(tap(start(), R.id.store), R.id.new_product_enter)
        assertEquals("New", text(list, R.id.title))
        // The new list holds only one session of the catalogue.
        assertEquals(listOf("Deep Relax"), items(list))
    }

    @Test
    fun specialSessions() {
        val list = tap<SpecialsProductActivity>(tap(start(), R.id.store), R.id.specials_product_enter)
        assertEquals("Specials", text(list, R.id.title))
        // The specials list holds the two paid sessions.
        assertEquals(listOf("Deep Sleep", "Power Nap"), items(list))
    }

    @Test
    fun freeSessionDownloadsFromItsPage() {
        val page = download(start(), "Deep Relax")
        assertEquals("Deep Relax", text(page, R.id.product_title))
        // A free session is priced as Free.
        assertEquals("Free", text(page, R.id.product_price))
    }

    /**
     * A paid session's download stays disabled until it is marked bought, and the page rechecks on
     * resume.
     */
    @Test
    fun paidSessionStaysLockedUntilBought() {
        val shop = tap<ShopManagerActivity>(start(), R.id.store)
        pick(shop, "Deep Sleep")
        // Built through a controller so the page can be paused and resumed to re-read purchases.
        val ctl = Robolectric.buildActivity(PurchaseActivity::class.java, nextStarted(shop)).setup()
        val page = ctl.get()
        val download = page.findViewById<View>(R.id.download_button)
        assertEquals("1.99", text(page, R.id.product_price))
        assertFalse(download.isEnabled)
        page.findViewById<View>(R.id.buy_button).performClick()
        assertEquals("Payment is not available. Nothing was paid.", dialog().message)
        // The failed buy stored nothing, so resuming keeps download disabled.
        ctl.pause().resume()
        assertFalse(download.isEnabled)
        // A true flag under the session key in the purchase preferences counts as bought and is
        // read again on resume.
        app.getSharedPreferences("purchase", 0).edit().putBoolean("deep_sleep", true).commit()
        ctl.pause().resume()
        assertTrue(download.isEnabled)
        assertFalse(page.findViewById<View>(R.id.buy_button).isEnabled)
    }

    /**
     * The scheduler's handling of an unknown name, two queued downloads, cancels and an empty
     * command.
     */
    @Test
    fun downloadQueueRules() {
        start()
        service()
        // A name the catalogue lacks is sent first and must not keep the other two from reaching
        // the state awaited below.
        command("command_download", "nothing")
        command("command_download", "deep_relax")
        command("command_download", "power_nap")
        // the later one takes over, the interrupted one resumes after it
        assertTrue(waitFor { state("deep_relax") == 2 && state("power_nap") == 2 })
        // Cancelling deep_relax after it reached state 2 leaves it there, and deep_sleep, never
        // requested, is expected at state 3.
        command("command_cancel", "deep_relax")
        command("command_cancel", "deep_sleep")
        // A broadcast with no command or name must change neither state.
        app.sendBroadcast(Intent("ACT_SCHEDULER_DOWNLAOD"))
        idle(1000)
        assertEquals(2, state("deep_relax"))
        assertEquals(3, state("deep_sleep"))
    }

    @Test
    fun stoppedDownloadServiceLetsGoOfWakeLockAndCommands() {
        start()
        val ctl = service()
        val s = ctl.get()
        // Creating the service takes a wake lock.
        assertTrue(s.wakeLock.isHeld)
        ctl.destroy()
        // Destroying it releases the lock and unregisters its receiver.
        assertFalse(s.wakeLock.isHeld)
        assertFalse(shadowOf(app).getReceiversForIntent(Intent("ACT_SCHEDULER_DOWNLAOD")).contains(s.receiver))
    }

    @Test
    fun downStudyStartsTheDownloadService() {
        val a = launch(DownStudyActivity::class.java)
        // The study screen starts the download service as soon as it launches.
        assertEquals(DownLoadSchedulerSystem::class.java.name, shadowOf(a).nextStartedService.component!!.className)
    }

    @Test
    fun infoHelpAndBack() {
        // Help swaps the list for text; the first finish returns to the list and the second closes
        // the screen.
        val info = tap<InfoActivity>(start(), R.id.info)
        assertEquals("Info", text(info, R.id.title_text))
        pick(info, "Help", R.id.info_list)
        assertEquals(View.VISIBLE, info.findViewById<View>(R.id.info_text).visibility)
        info.finish()
        assertFalse(info.isFinishing)
        assertEquals(View.VISIBLE, info.findViewById<View>(R.id.info_list).visibility)
        info.finish()
        assertTrue(info.isFinishing)
    }

    @Test
    fun reviewOpensTheStorePage() {
        // The review button opens a view intent for the app's store page.
        val review = infoPage<ReviewActivity>("Rate this app")
        review.findViewById<View>(R.id.review).performClick()
        val view = nextStarted(review)!!
        assertEquals(Intent.ACTION_VIEW, view.action)
        assertEquals("market.android.com", view.data!!.host)
    }

    @Test
    fun registerVipNeedsAName() {
        // A shadowed account gives the form an address to show.
        shadowOf(AccountManager.get(app)).addAccount(Account("ann@gmail.com", "com.google"))
        val reg = infoPage<RegisterVIPActvity>("Register as VIP")
        assertEquals("ann@gmail.com", text(reg, R.id.gmail_text))
        reg.findViewById<View>(R.id.register).performClick()
        // Registering without a name shows a toast and keeps the form open.
        assertEquals("Please enter your name.", toast())
        assertFalse(reg.isFinishing)
        reg.findViewById<EditText>(R.id.user_name).setText("Ann")
        reg.findViewById<View>(R.id.register).performClick()
        assertEquals("You are registered.", toast())
        // With a name it registers and closes.
        assertTrue(reg.isFinishing)
        reg.findViewById<View>(R.id.privacy_policy).performClick()
        // The privacy link still opens its dialog on the finishing screen.
        assertEquals("Privacy policy", dialog().title)
    }

    @Test
    fun twitterShareReportsFailure() {
        val share = infoPage<TwitterShareActivity>("Share on Twitter")
        // The share screen finishes by itself and reports the failure in a toast.
        assertTrue(waitFor { share.isFinishing })
        assertEquals("Sharing failed.", toast())
    }
}
