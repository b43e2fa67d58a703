/*
 * Robolectric tests of the Me tab and the library screens it opens, driving the real activities
 * against the local API server. Each test starts from a fresh database filled with the catalogue
 * by running the app's DataService job, signs a new unique user up and in, then taps views and
 * asserts on what they show. Asynchronous loading is handled by polling: eventually and started
 * wait through AppTestSupport.waitFor while the looper advances, and row and rowTexts read only
 * list rows that are laid out. Screens opened from another screen are launched with the exact
 * Intent it recorded, so extras such as the tapped playlist reach them.
 */
package lanbetra.brainwavestus

import android.Manifest
import android.app.Activity
import android.app.Application
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.*
import androidx.recyclerview.widget.RecyclerView
import androidx.test.platform.app.InstrumentationRegistry
import com.lzx.starrysky.StarrySky
import java.text.SimpleDateFormat
import java.util.Date
import kotlinx.coroutines.runBlocking
import lanbetra.brainwavestus.AppTestSupport.idle
import lanbetra.brainwavestus.AppTestSupport.launch
import lanbetra.brainwavestus.AppTestSupport.signIn
import lanbetra.brainwavestus.AppTestSupport.nextStarted
import lanbetra.brainwavestus.AppTestSupport.runJobs
import lanbetra.brainwavestus.AppTestSupport.server
import lanbetra.brainwavestus.AppTestSupport.waitFor
import lanbetra.brainwavestus.db.DBUtils
import lanbetra.brainwavestus.mvp.model.*
import lanbetra.brainwavestus.service.DataService
import lanbetra.brainwavestus.ui.activity.*
import lanbetra.brainwavestus.ui.activity.MainActivity
import lanbetra.brainwavestus.ui.fragment.PlayerFragment
import lanbetra.brainwavestus.utils.getUserInfo
import lanbetra.brainwavestus.utils.isSubscribe
import lanbetra.brainwavestus.utils.isSuperPackageUser
import org.junit.Assert.*
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/**
 * The tall screen qualifier lets each list lay out all of its rows, since the row helpers only see
 * attached children.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h1200dp")
class MeTest {
    private val app: Application get() = RuntimeEnvironment.getApplication()
    /**
     * Set by the private signIn and used afterwards for the name and id checks.
     */
    private var user = ""

    @Before
    fun setUp() {
        AppTestSupport.freshState()
        // the catalogue and settings, loaded as the splash's start-up job does (run as the system's job scheduler does)
        DataService.enqueueWork(app, Intent())
        // Runs the queued DataService work now, as nothing else runs queued jobs in these tests.
        runJobs()
        // Every screen here reads the product catalogue, so it must be stored before a test
        // starts.
        assertTrue(waitFor { DBUtils.instance.db.productDetailDao().queryAllProduct().isNotEmpty() })
    }

    /** Signs a new user up and in through the app's own models; the server marks them paid first. */
    private fun signIn(subscribed: Boolean, vararg bought: String) {
        // The nanosecond stamp gives each test a new account on the server, which is shared across
        // tests.
        user = "me${System.nanoTime()}@mail.com"
        signIn(user, subscribed, *bought)
        // Also waits for the stored subscription flag to match the request and for the user's
        // order rows, so screens that read them when they start already see the purchases.
        assertTrue(waitFor { runBlocking { getUserInfo() != null && isSubscribe() == subscribed } && DBUtils.instance.db.orderDao().isSubscribe(userId = uid()).isNotEmpty() })
    }

    private fun <T> eventually(expected: T, actual: () -> T) {
        // The waitFor result is ignored so that on timeout assertEquals reports both the expected
        // and the last actual value.
        waitFor { actual() == expected }
        assertEquals(expected, actual())
    }

    /**
     * Yields an empty id while the player is paused, so a paused track never matches.
     */
    private fun playing(id: String) = eventually(id) { if (StarrySky.with().isPlaying) StarrySky.with().nowPlayingSongId else "" }

    /**
     * -1 when no user info is stored.
     */
    private fun uid() = runBlocking { getUserInfo() }?.user_id ?: -1

    private fun meTab(): Activity {
        val main = launch(MainActivity::class.java)
        // The fourth item of the bottom navigation opens the tab these tests treat as Me.
        main.findViewById<ViewGroup>(R.id.bottom_nav_view).getChildAt(3).performClick()
        idle()
        return main
    }

    private fun Activity.list(): RecyclerView = root().findViewById(R.id.recycler_view)
    /** The Me tab's own views on the home screen (other tabs reuse ids), else the screen's. */
    private fun Activity.root(): View = (this as? MainActivity)?.supportFragmentManager?.findFragmentByTag("ME")?.view ?: window.decorView
    /**
     * Throws if the id is absent from the root view or is not a TextView, which fails the test.
     */
    private fun Activity.text(id: Int) = root().findViewById<TextView>(id).text.toString()
    private fun Activity.tap(id: Int) = root().findViewById<View>(id).performClick()
    /**
     * Rows without the view are skipped, so the create-playlist row, a bare TextView, drops out of
     * title lists.
     */
    private fun rowTexts(rv: RecyclerView, id: Int) = (0 until rv.childCount).mapNotNull { rv.getChildAt(it).findViewById<TextView>(id)?.text?.toString() }
    private fun sessions(me: Activity, playlist: String) = row(me.list(), playlist).findViewById<TextView>(R.id.tv_sessions_number).text.toString()
    /**
     * first throws when no laid-out row carries that title.
     */
    private fun row(rv: RecyclerView, title: String) = (0 until rv.childCount).map { rv.getChildAt(it) }.first { it.findViewById<TextView>(R.id.tv_title)?.text?.toString() == title }
    /** The next start of [cls] (other starts, such as permission requests, are skipped). */
    private fun started(from: Activity, cls: Class<out Activity>): Intent {
        var next: Intent? = null
        // generateSequence drains recorded starts until one names cls, discarding the others; the
        // next ?: guard keeps a found intent when waitFor evaluates the condition once more, which
        // would otherwise read past it and see null.
        assertTrue(waitFor { next = next ?: generateSequence { nextStarted(from) }.firstOrNull { it.component?.className == cls.name }; next != null })
        return next!!
    }

    /**
     * Launching with the recorded Intent passes its extras on, as the system would.
     */
    private fun open(from: Activity, cls: Class<out Activity>): Activity = launch(cls, started(from, cls))

    private fun createPlaylist(me: Activity, name: String) {
        // The create row is found by being a TextView showing the create-playlist string, not by
        // its position in the list.
        val create = (0 until me.list().childCount).map { me.list().getChildAt(it) }.first { (it as? TextView)?.text == me.getString(R.string.create_playlist) }
        create.performClick()
        // The name dialog appears asynchronously, so it is awaited before its fields are filled.
        assertTrue(waitFor { ShadowDialog.getLatestDialog()?.isShowing == true })
        val dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<EditText>(R.id.edt_name).setText(name)
        dialog.findViewById<View>(R.id.tv_confirm).performClick()
        // Finished only when the new title shows in the Me list.
        assertTrue(waitFor { rowTexts(me.list(), R.id.tv_title).contains(name) })
    }

    /**
     * Logged out, every library action must lead to log-in, while the subscribe button and the
     * settings icon open their own screens directly.
     */
    @Test
    fun meTabLoggedOutSendsEachLibraryActionToLogIn() {
        val me = meTab()
        assertEquals("Log in / Sign up", me.text(R.id.tv_user_name))
        for (id in listOf(R.id.tv_user_name, R.id.tv_purchase, R.id.tv_download)) {
            me.tap(id)
            // Each check consumes the start it finds, so the next tap is judged by its own start
            // only.
            started(me, CodeLoginActivity::class.java)
        }
        row(me.list(), "My favourites").performClick()
        started(me, CodeLoginActivity::class.java)
        me.tap(R.id.tv_get_subscribe)
        started(me, SubscribeActivity::class.java)
        me.tap(R.id.iv_icon_1)
        started(me, SettingActivity::class.java)
    }

    /**
     * A subscriber sees the part of their address before the at sign as their name, their id and
     * the VIP badge, and each library entry opens its own screen.
     */
    @Test
    fun meTabShowsTheSubscriberTheirPlaylistsAndOpensTheLibrary() {
        signIn(subscribed = true)
        val me = meTab()
        assertTrue(waitFor { me.text(R.id.tv_user_name) == user.substringBefore("@") && me.text(R.id.tv_get_subscribe) == "立即续订" })
        assertEquals("ID:${uid()}", me.text(R.id.tv_user_id))
        assertEquals(View.VISIBLE, me.root().findViewById<View>(R.id.tv_vip).visibility)
        createPlaylist(me, "Evening")
        // A new playlist starts with no sessions.
        assertEquals("0 sessions", sessions(me, "Evening"))
        row(me.list(), "Evening").performClick()
        // The playlist screen must be told which playlist was tapped, which its title shows.
        val course = open(me, PlaylistCourseActivity::class.java)
        assertEquals("Evening", course.text(R.id.tv_title))
        row(me.list(), "My favourites").performClick()
        open(me, UserFavouriteActivity::class.java)
        me.tap(R.id.tv_recently_played)
        open(me, RecentlyPlayedActivity::class.java)
        me.tap(R.id.tv_playlist_title)
        open(me, PlaylistEditActivity::class.java)
    }

    /**
     * A subscriber who also bought two packages sees the subscription period and both packages,
     * and a package row leads to its product page.
     */
    @Test
    fun purchasesShowTheSubscriptionPeriodAndTheBoughtSessions() {
        signIn(subscribed = true, "night_ocean_subcat_package", "exam_ready")
        val me = meTab()
        me.tap(R.id.tv_purchase)
        val purchases = open(me, UserPurchaseActivity::class.java)
        purchases.tap(R.id.tv_my_subscription)
        val plan = open(purchases, MySubscriptionActivity::class.java)
        val day = SimpleDateFormat("yyyy.MM.dd")
        eventually("subscribed") { plan.text(R.id.tv_subscribe_title) }
        // The expected period runs from today to 365 days of 86400000 ms ahead, both ends
        // formatted as yyyy.MM.dd.
        assertEquals("${day.format(Date())} - ${day.format(Date(System.currentTimeMillis() + 365L * 86400000))}", plan.text(R.id.tv_subscribe_time))
        purchases.tap(R.id.tv_purchase)
        val bought = open(purchases, PurchasedSessionActivity::class.java)
        eventually(listOf("Night Ocean", "Exam Ready")) { rowTexts(bought.list(), R.id.tv_title) }
        // A package row shows its session count, a single session its length.
        assertEquals(listOf("2 sessions", "30:00"), rowTexts(bought.list(), R.id.tv_session_number))
        bought.list().getChildAt(1).performClick()
        // The second row opens its product page with the subCatId extra the test expects.
        assertEquals("104", started(bought, ProductDetailActivity::class.java).getStringExtra("subCatId"))
        bought.tap(R.id.fl_back)
        // The back button finishes the purchased list.
        assertTrue(bought.isFinishing)
    }

    /**
     * A non-subscriber is sent to subscribe; once the server marks a lifetime package and the user
     * info is refreshed, the same button shows the lifetime plan with no period.
     */
    @Test
    fun mySubscriptionSendsNonSubscribersToSubscribeAndShowsLifetimeMembers() {
        signIn(subscribed = false)
        val purchases = launch(UserPurchaseActivity::class.java)
        purchases.tap(R.id.tv_my_subscription)
        started(purchases, SubscribeActivity::class.java)
        server.markPaid(user, false, "all_custom_package")
        // The stored user info is refreshed so that the screen reads the new package.
        UserInfoModel().getUserInfo(app)
        assertTrue(waitFor { runBlocking { isSuperPackageUser() } })
        idle(3000) // the screen ignores a second tap on the same button within half a second
        purchases.tap(R.id.tv_my_subscription)
        val plan = open(purchases, MySubscriptionActivity::class.java)
        eventually("Lifetime member") { plan.text(R.id.tv_subscribe_title) }
        assertEquals("Valid forever", plan.text(R.id.tv_describe))
        assertEquals(View.GONE, plan.findViewById<View>(R.id.tv_subscribe_time).visibility)
    }

    /**
     * Favourites, recently played and downloads number their rows from one, and tapping a row
     * plays that row's track.
     */
    @Test
    fun favouritesRecentlyPlayedAndDownloadsAreNumberedAndPlayFromTheTappedRow() {
        signIn(subscribed = true)
        // the user lets the app store the tracks it plays
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        // Built through a controller rather than launch so that the jump intent can later be
        // delivered to this same home with newIntent.
        val main = Robolectric.buildActivity(MainActivity::class.java).setup()
        // The first navigation item is opened before any favourite is added, so the track it shows
        // becomes the oldest recently played entry, as the list further down expects.
        main.get().findViewById<ViewGroup>(R.id.bottom_nav_view).getChildAt(0).performClick()
        listOf("ocean_drift", "soft_rain").forEachIndexed { i, n ->
            CollectionModel().editUserCollection(n)
            // Each favourite is awaited before the next is added, which fixes their order in the
            // list.
            assertTrue(waitFor { runBlocking { CollectionModel().getCollectionPlaylist().size } == i + 1 })
        }
        val favourites = launch(UserFavouriteActivity::class.java)
        eventually(listOf("Ocean Drift", "Soft Rain")) { rowTexts(favourites.list(), R.id.tv_title) }
        assertEquals(listOf("1", "2"), rowTexts(favourites.list(), R.id.tv_index))
        favourites.list().getChildAt(1).performClick()
        playing("soft_rain")
        // Playing from the list also starts the home screen with a fragment index extra, checked
        // next.
        val jump = started(favourites, MainActivity::class.java)
        assertEquals(1, jump.getIntExtra("INTENT_FRAGMENT_INDEX", 0))
        // Delivers the jump to the running home as a new intent.
        main.newIntent(jump)
        // Stepping back reaches the first favourite, which shows the whole favourites list became
        // the play queue.
        StarrySky.with().skipToPrevious()
        playing("ocean_drift")
        // newest first; the player tab recorded the track it showed at first too
        val recent = launch(RecentlyPlayedActivity::class.java)
        eventually(listOf("Ocean Drift", "Soft Rain", "Calm Down")) { rowTexts(recent.list(), R.id.tv_title) }
        assertEquals(listOf("1", "2", "3"), rowTexts(recent.list(), R.id.tv_index))
        // The second row, Soft Rain, must play.
        recent.list().getChildAt(1).performClick()
        playing("soft_rain")
        // both tracks were stored while they played
        val downloads = launch(DownloadActivity::class.java)
        // Sorted because the order of the downloads list is not asserted.
        eventually(listOf("Ocean Drift", "Soft Rain")) { rowTexts(downloads.list(), R.id.tv_title).sorted() }
        val first = rowTexts(downloads.list(), R.id.tv_title)[0]
        // Whichever track the first row shows must be the one that plays.
        downloads.list().getChildAt(0).performClick()
        assertTrue(waitFor { StarrySky.with().isPlaying && StarrySky.with().nowPlayingSongInfo?.songName == first })
    }

    /**
     * Bought sessions and the free session are added to a playlist, shown and played in added
     * order, and then removed through the edit screen.
     */
    @Test
    fun playlistRecordingsAreAddedPlayedAndDeleted() {
        signIn(subscribed = false, "exam_ready", "gamma_boost")
        val me = meTab()
        createPlaylist(me, "Study")
        row(me.list(), "Study").performClick()
        val course = open(me, PlaylistCourseActivity::class.java)
        course.tap(R.id.tv_add_recordings)
        val add = open(course, AddRecordingsActivity::class.java)
        // The add list offers the two bought sessions and the free one, in this order.
        eventually(listOf("Gamma Boost", "Exam Ready", "Calm Down")) { rowTexts(add.list(), R.id.tv_title) }
        row(add.list(), "Exam Ready").findViewById<View>(R.id.tv_added).performClick()
        // Only the tapped row turns to Added.
        eventually(listOf("", "Added", "")) { rowTexts(add.list(), R.id.tv_added) }
        row(add.list(), "Gamma Boost").findViewById<View>(R.id.tv_added).performClick()
        eventually(listOf("Added", "Added", "")) { rowTexts(add.list(), R.id.tv_added) }
        // the free session every user is offered
        row(add.list(), "Calm Down").findViewById<View>(R.id.tv_added).performClick()
        eventually(listOf("Added", "Added", "Added")) { rowTexts(add.list(), R.id.tv_added) }
        // The playlist lists tracks in the order they were added, not in the add list's order.
        eventually(listOf("Exam Ready", "Gamma Boost", "Calm Down")) { rowTexts(course.list(), R.id.tv_title) }
        assertEquals(listOf("1", "2", "3"), rowTexts(course.list(), R.id.tv_index))
        // The two bought sessions show a clock length, the free one a length in minutes.
        assertEquals(listOf("30:00", "15:00", "10 min"), rowTexts(course.list(), R.id.tv_session_number))
        // The Me tab's count follows the playlist's contents.
        eventually("3 sessions") { sessions(me, "Study") }
        course.list().getChildAt(1).performClick()
        playing("gamma_boost")
        course.list().getChildAt(2).performClick()
        playing("Calm Down")
        // Playing from the playlist asks the home screen to show the player; delivering that start
        // to the Me tab's MainActivity switches it there.
        InstrumentationRegistry.getInstrumentation().callActivityOnNewIntent(me, started(course, MainActivity::class.java))
        idle()
        // Only a visible PlayerFragment counts, as the fragment manager may hold other fragments.
        val player = (me as MainActivity).supportFragmentManager.fragments.first { it is PlayerFragment && it.isVisible }
        assertEquals("Calm Down", player.requireView().findViewById<TextView>(R.id.tv_music_name).text.toString())
        course.tap(R.id.tv_edit)
        val edit = open(course, PlaylistCourseEditActivity::class.java)
        assertTrue(waitFor { edit.list().childCount == 3 })
        // Select all ticks every row and flips its own label.
        edit.tap(R.id.tv_select_all)
        idle()
        assertEquals("Deselect all", edit.text(R.id.tv_select_all))
        // Unticking Gamma Boost leaves the other two rows to be deleted.
        row(edit.list(), "Gamma Boost").findViewById<CheckBox>(R.id.cb_select_item).performClick()
        edit.tap(R.id.iv_delete)
        eventually(listOf("Gamma Boost")) { rowTexts(edit.list(), R.id.tv_title) }
        // Tapping the Me tab again makes it reload its session counts.
        me.findViewById<ViewGroup>(R.id.bottom_nav_view).getChildAt(3).performClick()
        eventually("1 sessions") { sessions(me, "Study") }
        // After a delete the edit screen resets its select-all label.
        assertEquals("Select all", edit.text(R.id.tv_select_all))
        // nothing is ticked now, so another delete (after the half-second tap guard) keeps the row
        idle(3000)
        edit.tap(R.id.iv_delete)
        idle()
        assertEquals(listOf("Gamma Boost"), rowTexts(edit.list(), R.id.tv_title))
        // The playlist screen shows the deletion as well.
        assertEquals(listOf("Gamma Boost"), rowTexts(course.list(), R.id.tv_title))
    }

    /**
     * Playlists are renamed through a dialog and deleted by ticking, and a tick survives a rename
     * of another playlist.
     */
    @Test
    fun playlistsAreRenamedAndDeleted() {
        signIn(subscribed = false)
        val me = meTab()
        createPlaylist(me, "One")
        createPlaylist(me, "Two")
        me.tap(R.id.tv_playlist_title)
        val edit = open(me, PlaylistEditActivity::class.java)
        // The newest playlist is listed first.
        eventually(listOf("Two", "One")) { rowTexts(edit.list(), R.id.tv_title) }
        // The rename icon opens the name dialog, read at once through the latest dialog.
        row(edit.list(), "One").findViewById<View>(R.id.iv_change_playlist_name).performClick()
        val dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<EditText>(R.id.edt_name).setText("Morning")
        dialog.findViewById<View>(R.id.tv_confirm).performClick()
        eventually(listOf("Two", "Morning")) { rowTexts(edit.list(), R.id.tv_title) }
        edit.tap(R.id.tv_select_all)
        idle()
        // Everything is ticked, then Two is unticked, so only Morning is deleted.
        row(edit.list(), "Two").findViewById<CheckBox>(R.id.cb_select_item).performClick()
        edit.tap(R.id.iv_delete)
        eventually(listOf("Two")) { rowTexts(edit.list(), R.id.tv_title) }
        idle(3000)
        edit.tap(R.id.iv_delete)
        idle()
        assertEquals(listOf("Two"), rowTexts(edit.list(), R.id.tv_title))
        // The Me list keeps My favourites above the remaining playlists.
        eventually(listOf("My favourites", "Two")) { rowTexts(me.list(), R.id.tv_title) }
        // a tick stays while another playlist is renamed, and that playlist alone is deleted
        createPlaylist(me, "Three")
        // The open edit screen picks up a playlist created on the Me tab.
        eventually(listOf("Three", "Two")) { rowTexts(edit.list(), R.id.tv_title) }
        row(edit.list(), "Two").findViewById<CheckBox>(R.id.cb_select_item).performClick()
        row(edit.list(), "Three").findViewById<View>(R.id.iv_change_playlist_name).performClick()
        ShadowDialog.getLatestDialog().findViewById<EditText>(R.id.edt_name).setText("Four")
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv_confirm).performClick()
        eventually(listOf("Four", "Two")) { rowTexts(edit.list(), R.id.tv_title) }
        // A second of idling clears the half-second tap guard left by the previous delete.
        idle(1000)
        edit.tap(R.id.iv_delete)
        eventually(listOf("Four")) { rowTexts(edit.list(), R.id.tv_title) }
    }
}
