/*
 * Robolectric tests that drive the app's audio player through its real screens: the player tab of
 * MainActivity, the full PlayerDetailActivity, the favourites and recently-played lists, and the
 * timer, queue, playlist and share dialogs. Each test starts from AppTestSupport.freshState and
 * builds screens through small helpers. Playback, database writes and sign-in finish
 * asynchronously, so the tests poll with waitFor. Player state is read straight from StarrySky,
 * and the wake and wifi locks are read by reflection from the PlayUtils singleton. Tests that need
 * a user call signIn first, which loads the catalogue before creating the account.
 */
package lanbetra.brainwavestus

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.net.wifi.WifiManager
import android.os.Looper
import android.os.PowerManager
import android.view.View
import android.view.ViewGroup
import android.widget.*
import androidx.recyclerview.widget.RecyclerView
import com.lzx.starrysky.StarrySky
import java.time.Duration
import kotlinx.coroutines.runBlocking
import lanbetra.brainwavestus.AppTestSupport.idle
import lanbetra.brainwavestus.AppTestSupport.launch
import lanbetra.brainwavestus.AppTestSupport.signIn
import lanbetra.brainwavestus.AppTestSupport.nextStarted
import lanbetra.brainwavestus.AppTestSupport.runJobs
import lanbetra.brainwavestus.AppTestSupport.waitFor
import lanbetra.brainwavestus.bean.RecentlyPlayed
import lanbetra.brainwavestus.db.DBUtils
import lanbetra.brainwavestus.mvp.model.*
import lanbetra.brainwavestus.service.DataService
import lanbetra.brainwavestus.ui.activity.CodeLoginActivity
import lanbetra.brainwavestus.ui.activity.MainActivity
import lanbetra.brainwavestus.ui.activity.PlayerDetailActivity
import lanbetra.brainwavestus.ui.activity.RecentlyPlayedActivity
import lanbetra.brainwavestus.ui.activity.UserFavouriteActivity
import lanbetra.brainwavestus.ui.dialog.*
import lanbetra.brainwavestus.utils.getUserInfo
import lanbetra.brainwavestus.utils.isSubscribe
import lanbetra.brainwavestus.utils.video.PlayUtils
import org.junit.Assert.*
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowToast

/**
 * The h1200dp qualifier gives a tall screen; the tests read list rows by child index, and
 * getChildAt only reaches rows the RecyclerView has laid out.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h1200dp")
class PlayerTest {
    /**
     * A getter rather than a stored value, so each use calls StarrySky.with() again instead of
     * keeping an instance from before setUp ran.
     */
    private val player get() = StarrySky.with()

    @Before
    fun setUp() = AppTestSupport.freshState()

    private fun Activity.text(id: Int) = findViewById<TextView>(id).text.toString()
    private fun Activity.tap(id: Int) = findViewById<View>(id).performClick()
    /**
     * Compares icons by the R.drawable id that Robolectric's shadow records for the current
     * drawable, so a swapped image resource shows up as a different id.
     */
    private fun icon(v: ImageView) = shadowOf(v.drawable).createdFromResId
    /**
     * Takes the latest dialog first and then idles 200 ms so its list can lay out; calling it
     * again with no new dialog returns the same one.
     */
    private fun dialog(): Dialog = ShadowDialog.getLatestDialog().also { idle(200) }
    private fun rows(d: Dialog) = d.findViewById<RecyclerView>(R.id.recycler_view)
    private fun name(row: View, id: Int = R.id.tv_title) = row.findViewById<TextView>(id).text.toString()

    /** Whether the player still holds its wake or wifi lock. */
    private fun held(lock: String) = PlayUtils::class.java.getDeclaredField(lock).apply { isAccessible = true }.get(PlayUtils.get())
        .let { (it as? PowerManager.WakeLock)?.isHeld ?: (it as? WifiManager.WifiLock)?.isHeld ?: false }

    /** Waits for a start of [cls] (other starts, such as permission requests, are skipped). */
    private fun started(from: Activity, cls: Class<*>): Intent {
        var next: Intent? = null
        // Each poll drains the started-intent queue with generateSequence, which stops at the
        // first null, and keeps the first intent for cls; once one is found, the elvis skips
        // further draining. Non-matching intents taken along the way are gone for later calls, and
        // assertTrue fails the test if waitFor times out.
        assertTrue(waitFor { next = next ?: generateSequence { nextStarted(from) }.firstOrNull { it.component?.className == cls.name }; next != null })
        return next!!
    }

    /**
     * setup() runs the full create-start-resume lifecycle, and the first bottom-navigation child
     * is the tab the tests use as the player. The controller is returned so callers can deliver
     * new intents or drive the lifecycle.
     */
    private fun playerTab(): ActivityController<MainActivity> {
        val c = Robolectric.buildActivity(MainActivity::class.java).setup()
        c.get().findViewById<ViewGroup>(R.id.bottom_nav_view).getChildAt(0).performClick()
        // Lets the tab switch and its fragment work run before callers read views.
        idle()
        return c
    }

    private fun detail(main: Activity): PlayerDetailActivity {
        main.tap(R.id.iv_video_detail)
        // The detail screen is launched with the very intent the main screen started, so it
        // receives the same extras.
        return launch(PlayerDetailActivity::class.java, started(main, PlayerDetailActivity::class.java))
    }

    /** Loads the catalogue as the splash's start-up job does, then signs a new user in through the app's models. */
    private fun signIn(subscribed: Boolean) {
        val app = RuntimeEnvironment.getApplication()
        // Runs the data service with an empty intent; runJobs executes it so the product table
        // that the final wait checks gets filled.
        DataService.enqueueWork(app, Intent())
        runJobs()
        // nanoTime gives every call a new address, so repeated sign-ins in one run never reuse an
        // account.
        val name = "player${System.nanoTime()}@mail.com"
        // Resolves to the imported AppTestSupport.signIn, because this class's own signIn takes
        // only a Boolean.
        signIn(name, subscribed)
        // Done only when user info is stored, the subscription flag equals subscribed and at least
        // one product exists; getUserInfo and isSubscribe are called inside runBlocking.
        assertTrue(waitFor { runBlocking { getUserInfo() != null && isSubscribe() == subscribed } && DBUtils.instance.db.productDetailDao().queryAllProduct().isNotEmpty() })
    }

    /** Favourites the tracks (as the favourite button does) and starts them from the first row of My favourites. */
    private fun playFavourites(vararg names: String): MainActivity {
        // The tab is built first so its controller exists to receive the jump back to MainActivity
        // at the end.
        val c = playerTab()
        names.forEachIndexed { i, n ->
            CollectionModel().editUserCollection(n)
            // Waits for the playlist to reach i + 1 entries before adding the next name, so
            // favourites go in one at a time: after the second name the size must reach 2.
            assertTrue(waitFor { runBlocking { CollectionModel().getCollectionPlaylist().size } == i + 1 })
        }
        val favourites = launch(UserFavouriteActivity::class.java)
        // Rows appear only after the list loads, so this waits until there is one row per
        // favourited name.
        assertTrue(waitFor { favourites.findViewById<RecyclerView>(R.id.recycler_view).childCount == names.size })
        favourites.findViewById<RecyclerView>(R.id.recycler_view).getChildAt(0).performClick()
        assertTrue(waitFor { player.isPlaying })
        // The favourites screen starts MainActivity after playback begins; delivering that intent
        // with newIntent is how the existing main screen receives it, and the same activity is
        // returned.
        c.newIntent(started(favourites, MainActivity::class.java))
        idle()
        return c.get()
    }

    @Test
    fun playerTabPlaysAndPausesAndOpensTheFullPlayerAndTheTimer() {
        val main = playerTab().get()
        // With no user and no queue, the tab shows its default track and hides the next button.
        assertEquals("Calm Down", main.text(R.id.tv_music_name))
        assertEquals(View.GONE, main.findViewById<View>(R.id.iv_player_next).visibility)
        val status = main.findViewById<ImageView>(R.id.iv_player_status)
        status.performClick()
        // Each tap waits both for the player state and for the status icon to follow it.
        assertTrue(waitFor { player.isPlaying && icon(status) == R.drawable.icon_video_playing })
        status.performClick()
        assertTrue(waitFor { player.isPaused && icon(status) == R.drawable.icon_video_pause })
        detail(main)
        main.tap(R.id.tv_timing)
        // dialog() is called twice, and both calls return the same latest dialog, because nothing
        // new is shown in between.
        assertTrue(dialog() is TimingDialog && dialog().isShowing)
    }

    @Test
    fun closingTheAppRightAfterAPauseIsNoCrash() {
        val c = playerTab()
        c.get().tap(R.id.iv_player_status)
        assertTrue(waitFor { player.isPlaying })
        c.get().tap(R.id.iv_player_status)
        assertTrue(waitFor { player.isPaused })
        // the loader's delayed hide is still pending when the tab's view goes
        c.pause().stop().destroy()
        // Runs what is still queued after destroy; the test passes as long as nothing throws.
        idle()
    }

    @Test
    fun aFailedStreamLetsTheWakeAndWifiLocksGo() {
        // Every media item reports a 3000 ms length with no preparation delay and an error
        // scheduled 500 ms into playback, so each stream fails shortly after it starts.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(3000, 0).apply { scheduleErrorAtOffset(500, 1, 0) } }
        val main = playerTab().get()
        main.tap(R.id.iv_player_status)
        // The failure reaches the user as the play_error_hint toast.
        assertTrue(waitFor { ShadowToast.getTextOfLatestToast() == main.getString(R.string.play_error_hint) })
        assertFalse(player.isPlaying)
        // The names match the PlayUtils field names that held reads by reflection.
        assertFalse(held("wakeLock") || held("wifiLock"))
    }

    @Test
    fun lockedTracksAskForASubscriptionAndStayPaused() {
        signIn(subscribed = false)
        // Three favourites make a queue, which is why the next button becomes visible.
        val main = playFavourites("ocean_drift", "soft_rain", "far_thunder")
        assertEquals("Ocean Drift", main.text(R.id.tv_music_name))
        assertEquals(View.VISIBLE, main.findViewById<View>(R.id.iv_player_next).visibility)
        // the next track is not free: it is paused as soon as it starts and the prompt opens
        main.tap(R.id.iv_player_next)
        // The locked track is loaded and then paused, rather than never starting.
        assertTrue(waitFor { player.nowPlayingSongId == "soft_rain" && player.isPaused })
        // both tracks took the locks; the pause lets them go
        assertFalse(held("wakeLock") || held("wifiLock"))
        // The subscription prompt is started as an activity, so it is found among started intents,
        // not among dialogs.
        started(main, HintUserSubscribeDialog::class.java)
        // Pressing play on the locked track opens the prompt again instead of resuming it.
        main.tap(R.id.iv_player_status)
        started(main, HintUserSubscribeDialog::class.java)
        assertFalse(player.isPlaying)
    }

    @Test
    fun fullPlayerShowsTheTrackAndItsProgressAndKeepsRepeatOne() {
        val d = detail(playerTab().get())
        // The four texts are read in order: name, category, brainwave type and description.
        assertEquals(listOf("Calm Down", "Relax", "Alpha", "A short session to help you calm down."),
            listOf(R.id.tv_music_name, R.id.tv_category, R.id.tv_bs, R.id.tv_describe).map { d.text(it) })
        d.tap(R.id.iv_play_status)
        // Duration and elapsed time are shown as mm:ss; elapsed time reaches 00:01 as the looper
        // advances.
        assertTrue(waitFor { player.isPlaying && d.text(R.id.tv_duration) == "00:03" })
        assertTrue(waitFor { d.text(R.id.tv_current_time) == "00:01" })
        d.tap(R.id.iv_repeat_model)
        // One tap sets the player's repeat mode to 200.
        assertEquals(200, player.repeatMode.repeatMode)
        // the choice survives the next start of the app
        Robolectric.buildActivity(MainActivity::class.java).setup()
        // Launched without an intent, the detail screen reads the saved choice back into the
        // checkbox.
        assertTrue(launch(PlayerDetailActivity::class.java).findViewById<CheckBox>(R.id.iv_repeat_model).isChecked)
    }

    @Test
    fun favouriteAndAddToPlaylistNeedLogInAndThenWork() {
        val d = detail(playerTab().get())
        d.tap(R.id.cb_collection)
        // With no user, the heart opens the code login screen instead of adding a favourite.
        started(d, CodeLoginActivity::class.java)
        signIn(subscribed = false)
        val heart = d.findViewById<ImageView>(R.id.cb_collection)
        idle(3000) // the screen ignores a second tap on the same button within half a second
        heart.performClick()
        // A favourite both switches the icon and stores the track's English name under the user's
        // id.
        assertTrue(waitFor { icon(heart) == R.drawable.icon_player_favorite })
        assertEquals(listOf("Calm Down"), DBUtils.instance.db.userCollectionDao().queryUserAllCollectionEnglishName(runBlocking { getUserInfo() }!!.user_id!!))
        d.tap(R.id.iv_create_playlist)
        // The add-to-playlist sheet; its first row opens the dialog for naming a new playlist.
        val sheet = dialog()
        rows(sheet).getChildAt(0).performClick()
        // Waits until a dialog other than the sheet is the latest, meaning the name dialog is
        // shown.
        assertTrue(waitFor { ShadowDialog.getLatestDialog() !== sheet })
        val edit = dialog()
        edit.findViewById<View>(R.id.tv_confirm).performClick()
        // An empty name is refused with a toast, and the dialog stays open for the next attempt.
        assertEquals(d.getString(R.string.playlist_name_not_null), ShadowToast.getTextOfLatestToast())
        edit.findViewById<EditText>(R.id.edt_name).setText("Evening")
        edit.findViewById<View>(R.id.tv_confirm).performClick()
        // The new playlist appears as the sheet's second row, after the create row.
        assertTrue(waitFor { rows(sheet).childCount == 2 })
        assertEquals("Evening", name(rows(sheet).getChildAt(1)))
        rows(sheet).getChildAt(1).performClick()
        // Tapping the playlist adds the current track, and its count reads "1 sessions".
        assertTrue(waitFor { name(rows(sheet).getChildAt(1), R.id.tv_sessions_number) == "1 sessions" })
        // the same track is not added twice
        rows(sheet).getChildAt(1).performClick()
        idle()
        assertEquals("1 sessions", name(rows(sheet).getChildAt(1), R.id.tv_sessions_number))
    }

    @Test
    fun queueShowsThePlayingTrackAndPlaysATappedOneAndShareReportsFailure() {
        signIn(subscribed = true)
        // A subscribed user can play all three favourites; the full player is opened from the
        // returned main screen.
        val d = detail(playFavourites("ocean_drift", "soft_rain", "far_thunder"))
        d.tap(R.id.iv_current_playlist)
        val queue = rows(dialog())
        // A lambda, so each call re-reads the playing marker of the first three rows.
        val marks = { (0 until 3).map { queue.getChildAt(it).findViewById<View>(R.id.iv_playlist_play_playing).visibility } }
        assertEquals(listOf("Ocean Drift", "Soft Rain", "Far Thunder"), (0 until 3).map { name(queue.getChildAt(it), R.id.tv_music_name) })
        // Only the first track, which playFavourites started, is marked.
        assertEquals(listOf(View.VISIBLE, View.GONE, View.GONE), marks())
        queue.getChildAt(2).performClick()
        // Tapping the third row plays it, updates the full player's title and moves the marker to
        // that row.
        assertTrue(waitFor { player.isPlaying && d.text(R.id.tv_music_name) == "Far Thunder" && marks() == listOf(View.GONE, View.GONE, View.VISIBLE) })
        d.tap(R.id.iv_share)
        val share = dialog()
        // The share dialog closes as soon as an option is tapped, and the failure is reported
        // afterwards by the share_error toast.
        share.findViewById<View>(R.id.tv_share_wechat).performClick()
        assertFalse(share.isShowing)
        assertTrue(waitFor { ShadowToast.getTextOfLatestToast() == d.getString(R.string.share_error) })
    }

    @Test
    fun sleepTimerCountsDownCanBeTurnedOffAndStopsPlaybackAtTheEnd() {
        val main = playerTab().get()
        main.tap(R.id.iv_player_status)
        assertTrue(waitFor { player.isPlaying })
        main.tap(R.id.tv_timing)
        // The first row of the timer list is the ten-minute preset.
        val first = rows(dialog()).getChildAt(0)
        assertEquals("10 min", name(first))
        first.performClick()
        // After 1.5 s the countdown reads 09:5x.
        idle(1500)
        assertTrue(main.text(R.id.tv_timing).startsWith("09:5"))
        main.tap(R.id.tv_timing)
        // The status control in the dialog cancels the timer.
        dialog().findViewById<View>(R.id.tv_timing_status).performClick()
        assertEquals("Timer off", main.text(R.id.tv_timing))
        // a custom time: empty is refused, then one minute
        main.tap(R.id.tv_timing)
        // The sixth row opens CustomTimingDialog; the cast fails the test if a different dialog is
        // shown.
        rows(dialog()).getChildAt(5).performClick()
        val custom = dialog() as CustomTimingDialog
        custom.findViewById<View>(R.id.tv_confirm).performClick()
        assertEquals("Please enter a time", ShadowToast.getTextOfLatestToast())
        // too many minutes for a whole number is refused the same way
        custom.findViewById<EditText>(R.id.edt_time).setText("99999999999")
        // A number this large is refused, so the dialog stays open.
        custom.findViewById<View>(R.id.tv_confirm).performClick()
        assertTrue(custom.isShowing)
        custom.findViewById<EditText>(R.id.edt_time).setText("1")
        custom.findViewById<View>(R.id.tv_confirm).performClick()
        assertFalse(custom.isShowing)
        idle(1500)
        // A one-minute timer reads 00:5x after 1.5 s.
        assertTrue(main.text(R.id.tv_timing).startsWith("00:5"))
        // Advancing 60 s of looper time runs the timer past its end.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60))
        assertEquals("Timer off", main.text(R.id.tv_timing))
        assertFalse(player.isPlaying)
        assertFalse(held("wakeLock") || held("wifiLock"))
        // Without the exit box ticked, the end of the timer stops playback and releases the locks
        // but leaves the main screen open.
        assertFalse(main.isFinishing)
    }

    @Test
    fun sleepTimerExitsTheAppWhenAsked() {
        val main = playerTab().get()
        main.tap(R.id.tv_timing)
        val timer = dialog()
        // The exit box is ticked before the ten-minute preset is picked.
        timer.findViewById<CheckBox>(R.id.tv_is_exit_app).performClick()
        rows(timer).getChildAt(0).performClick()
        // Receives the exception thrown in place of the exit, so its status can be checked.
        var exit: SecurityException? = null
        // catches the app's System.exit, which would end the test run
        System.setSecurityManager(object : SecurityManager() {
            // Permits every other permission check; the default check denies what the policy does
            // not grant.
            override fun checkPermission(perm: java.security.Permission) {}
            // Throws instead of exiting, and puts the status in the message, for example "exit 0".
            override fun checkExit(status: Int) = throw SecurityException("exit $status")
        })
        try {
            // Ten minutes of looper time reach the end of the ten-minute timer.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(10))
        } catch (e: SecurityException) {
            exit = e
        } finally {
            // Removes the manager whether or not an exit was caught, so later tests run without
            // it.
            System.setSecurityManager(null)
        }
        assertEquals("exit 0", exit?.message)
        // The app finishes the main screen as well as calling exit with status 0.
        assertTrue(main.isFinishing)
    }

    @Test
    fun aFreeTrackReplayedFromRecentlyPlayedStaysFree() {
        signIn(subscribed = false)
        val user = runBlocking { getUserInfo() }!!.user_id!!
        val history = DBUtils.instance.db.recentlyPlayedDao()
        // A history row that marks the track free; isFree is stored as the string "true".
        history.insert(RecentlyPlayed(userId = user, songId = "ocean_drift", songName = "Ocean Drift", length = "30:00", isFree = "true"))
        // Re-reads the table on each call, so later checks see the latest row for the track.
        val row = { history.queryUserRecentlyPlayed(user).first { it.songId == "ocean_drift" } }
        playerTab()
        idle() // the tab records the track it shows
        val list = launch(RecentlyPlayedActivity::class.java).findViewById<RecyclerView>(R.id.recycler_view)
        // Waits until the list shows one row for every stored history entry, including any the tab
        // added.
        assertTrue(waitFor { list.childCount == history.queryUserRecentlyPlayed(user).size })
        // The row's id before the replay; a different id later means the replay was stored as a
        // new row.
        val before = row().id
        (0 until list.childCount).map { list.getChildAt(it) }.first { name(it) == "Ocean Drift" }.performClick()
        // A free track starts playing for the unsubscribed user.
        assertTrue(waitFor { player.isPlaying && player.nowPlayingSongId == "ocean_drift" })
        // the replay is stored afresh, still free
        assertTrue(waitFor { row().id != before })
        // The stored row keeps the free flag.
        assertEquals("true", row().isFree)
    }
}
