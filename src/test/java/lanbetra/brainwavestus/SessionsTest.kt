/*
 * Robolectric tests for browsing: the Sessions tab of MainActivity, search and its history,
 * categories, product details, purchases and the teacher screen. Helpers find views by their
 * visible text and tap the nearest ancestor that handles taps, and they read which screen a tap
 * opened from the activity's queue of started intents. The next screen is launched with that
 * intent only where the test goes on inside it. Tests that need the catalogue run startData, which
 * agrees on the splash, runs the data job and waits until the product count stops changing. Tests
 * about paid content sign a user in with a subscription or purchases.
 */
package lanbetra.brainwavestus

import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.graphics.Typeface
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.lzx.starrysky.StarrySky
import kotlinx.coroutines.runBlocking
import lanbetra.brainwavestus.AppTestSupport.idle
import lanbetra.brainwavestus.AppTestSupport.launch
import lanbetra.brainwavestus.AppTestSupport.signIn
import lanbetra.brainwavestus.AppTestSupport.runJobs
import lanbetra.brainwavestus.AppTestSupport.nextStarted
import lanbetra.brainwavestus.AppTestSupport.server
import lanbetra.brainwavestus.AppTestSupport.waitFor
import lanbetra.brainwavestus.const_.ABOUT_BRAINSPACE
import lanbetra.brainwavestus.repository.ProductDetailRepository
import lanbetra.brainwavestus.ui.activity.CategoryActivity
import lanbetra.brainwavestus.ui.activity.CategoryAllDetailActivity
import lanbetra.brainwavestus.ui.activity.CategoryDetailActivity
import lanbetra.brainwavestus.ui.activity.CodeLoginActivity
import lanbetra.brainwavestus.ui.activity.GuideActivity
import lanbetra.brainwavestus.ui.activity.MainActivity
import lanbetra.brainwavestus.ui.activity.ProductDetailActivity
import lanbetra.brainwavestus.ui.activity.SearchActivity
import lanbetra.brainwavestus.ui.activity.SearchDetailActivity
import lanbetra.brainwavestus.ui.activity.SplashActivity
import lanbetra.brainwavestus.ui.activity.TeacherActivity
import lanbetra.brainwavestus.utils.isUserLogin
import lanbetra.brainwavestus.utils.subscribe
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h1200dp")
class SessionsTest {
    @Before
    @After
    fun freshState() = AppTestSupport.freshState()

    /** The app's first start up to its data: agree on the splash, then the start-up data job. */
    private fun startData() {
        val splash = launch(SplashActivity::class.java)
        // The splash shows an agreement dialog; agreeing leads on to GuideActivity.
        ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.tv_agree).performClick()
        assertNotNull(opens(splash, GuideActivity::class.java))
        runJobs()
        // the catalogue has arrived once its size stops changing
        fun size() = ProductDetailRepository().queryAllProductDetail().size
        // Reads the size, idles 500 ms and reads it again, and stops only when both reads match
        // and are above zero: reads of 5 then 7 keep waiting, while 7 then 7 passes.
        assertTrue(waitFor { val n = size(); idle(500); n > 0 && n == size() })
    }

    /**
     * A depth-first search that skips any view not VISIBLE together with its subtree, and returns
     * the first TextView whose text matches exactly, or null.
     */
    private fun find(v: View, text: String): View? = if (v.visibility != View.VISIBLE) null else if (v is TextView && v.text.toString() == text) v
        else (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it), text) } }

    /**
     * isShown also needs every ancestor to be visible, which find does not check on its own.
     */
    private fun shows(a: Activity, text: String) = waitFor { find(a.window.decorView, text)?.isShown == true }

    /** Taps [text] as a user would: the nearest view that handles taps. */
    private fun tap(a: Activity, text: String) {
        // The !! fails the test if the text is not on screen.
        var v = find(a.window.decorView, text)!!
        // Climbs from the text to the first ancestor with a click listener, since many rows handle
        // taps on the row, not on the label.
        while (!v.hasOnClickListeners()) v = v.parent as View
        v.performClick()
        // Gives the tap's effects 300 ms to run before the caller checks them.
        idle(300)
    }

    /** The intent of the screen of [cls] once started, skipping others started before it. */
    private fun opens(a: Activity, cls: Class<*>): Intent? {
        var found: Intent? = null
        // Same draining search as in the player tests, but a timeout returns null instead of
        // failing, so callers assert on the result.
        waitFor { found = found ?: generateSequence { nextStarted(a) }.firstOrNull { it.component?.className == cls.name }; found != null }
        return found
    }

    /**
     * Takes the next started intent with no filtering, so each tap's intent must be read before
     * the next tap.
     */
    private fun opened(a: Activity) = nextStarted(a)!!

    /**
     * Keeps only the simple class name: ...ui.activity.SearchActivity becomes "SearchActivity".
     */
    private fun screen(a: Activity) = opened(a).component!!.className.substringAfterLast('.')

    /**
     * mapNotNull skips rows without a tv_title, so only titled rows are counted and listed.
     */
    private fun titles(rv: RecyclerView) = (0 until rv.childCount).mapNotNull { rv.getChildAt(it).findViewById<TextView>(R.id.tv_title)?.text?.toString() }

    /** The buy/play button of the collection card or session row titled [title]. */
    private fun buy(a: Activity, title: String): TextView {
        val rows = a.findViewById<RecyclerView>(R.id.recycler_view)
        // title can be any text in the row, such as a price, which is how tests pick the
        // collection card by "¥12.00"; first throws if no row holds it.
        val row = (0 until rows.childCount).map { rows.getChildAt(it) }.first { find(it, title) != null }
        return row.findViewById(R.id.tv_buy)
    }

    /**
     * Only subCatId carries data; the title and poster extras are empty.
     */
    private fun detailIntent(id: String) = Intent().putExtra("subCatId", id).putExtra("subCatTitle", "").putExtra("subCatPoster", "")

    /** Signs a new user up and in through the app's own models, paid as given. */
    private fun signIn(subscribed: Boolean, vararg bought: String) {
        val name = "sessions${System.nanoTime()}@mail.com"
        // Purchased product ids are passed on with the spread operator.
        signIn(name, subscribed, *bought)
        // Unlike the player tests' signIn, this waits only for the login, not for the catalogue.
        assertTrue(waitFor { runBlocking { isUserLogin() } })
        // Gives the screens 1.5 s to pick up the new login.
        idle(1500)
    }

    @Test
    fun sessionsTabShowsBannerFreeSessionAndSectionsThatOpenTheirScreens() {
        startData()
        val main = launch(MainActivity::class.java)
        assertTrue(shows(main, "Relax"))
        val list = main.findViewById<RecyclerView>(R.id.recycler_view)
        // Section titles in list order; the free session and All Sessions come before the
        // categories.
        assertEquals(listOf("Today's free session", "All Sessions", "Focus", "Relax"), titles(list))
        assertTrue(shows(main, "Deep Tide"))
        // The banner's first child is a ViewPager2, whose first child is its inner RecyclerView;
        // the holder at currentItem is the page on screen.
        val pager = main.findViewById<ViewGroup>(R.id.banner).getChildAt(0) as ViewPager2
        (pager.getChildAt(0) as RecyclerView).findViewHolderForAdapterPosition(pager.currentItem)!!.itemView.performClick()
        // The banner page opens product 101.
        assertEquals("101", opened(main).getStringExtra("subCatId"))
        tap(main, "Study Focus")
        assertEquals("104", opened(main).getStringExtra("subCatId"))
        tap(main, "All Sessions")
        // "All Sessions" opens the full list screen, not a product.
        assertEquals("CategoryAllDetailActivity", screen(main))
        tap(main, "Focus")
        // A category section passes its id as CATEGORY_ID, which is 3 for Focus.
        assertEquals(3, opened(main).getIntExtra("CATEGORY_ID", 0))
        // The home title bar opens search.
        main.findViewById<View>(R.id.tv_home_title).performClick()
        assertEquals("SearchActivity", screen(main))
        main.findViewById<View>(R.id.iv_icon_1).performClick()
        assertEquals("CategoryActivity", screen(main))
        main.findViewById<View>(R.id.iv_icon_2).performClick()
        assertEquals(ABOUT_BRAINSPACE, opened(main).getStringExtra("INTENT_URL"))
    }

    @Test
    fun todaysFreeSessionPlaysThenShowsThePlayerTab() {
        startData()
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val main = controller.get()
        assertTrue(shows(main, "Deep Tide"))
        tap(main, "Deep Tide")
        // Tapping the free session starts playback and asks MainActivity for fragment index 1.
        assertTrue(waitFor { StarrySky.with().isPlaying() })
        val jump = opened(main)
        assertEquals(1, jump.getIntExtra("INTENT_FRAGMENT_INDEX", 0))
        // the single-task main screen receives the jump as a new intent
        assertEquals(ActivityInfo.LAUNCH_SINGLE_TASK, main.packageManager.getActivityInfo(main.componentName, 0).launchMode)
        controller.newIntent(jump)
        idle()
        // After the jump, the only visible fragment is the one tagged PLAYER.
        assertEquals(listOf("PLAYER"), main.supportFragmentManager.fragments.filter { it.isVisible }.map { it.tag })
        // The third bottom-navigation child returns to the sessions list, where a second tap on
        // the playing session stops it.
        main.findViewById<ViewGroup>(R.id.bottom_nav_view).getChildAt(2).performClick()
        idle()
        tap(main, "Deep Tide")
        assertTrue(waitFor { !StarrySky.with().isPlaying() })
    }

    @Test
    fun searchKeyShowsResultsThatOpenTheProduct() {
        val search = launch(SearchActivity::class.java)
        // Waits for the hot keywords, which include "rain".
        assertTrue(shows(search, "rain"))
        val edit = search.findViewById<EditText>(R.id.edt_search)
        edit.setText("focus")
        // The keyboard's search action runs the search and opens the results screen.
        edit.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        assertNotNull(opens(search, SearchDetailActivity::class.java))
        // The results screen is launched without the started intent.
        val results = launch(SearchDetailActivity::class.java)
        assertTrue(shows(results, "Study Focus"))
        assertEquals(listOf("Study Focus"), titles(results.findViewById(R.id.recycler_view)))
        tap(results, "Study Focus")
        assertEquals("104", opened(results).getStringExtra("subCatId"))
        // the word is kept in the history
        val history = search.findViewById<ViewGroup>(R.id.tfl_keyword_history)
        assertTrue(waitFor { history.childCount == 1 && (history.getChildAt(0) as TextView).text == "focus" })
        // The delete icon clears the field, and cancel finishes the screen.
        search.findViewById<View>(R.id.iv_search_delete).performClick()
        assertEquals("", edit.text.toString())
        search.findViewById<View>(R.id.tv_cancel).performClick()
        assertTrue(search.isFinishing)
    }

    @Test
    fun hotKeywordsAndHistorySearchKeepEachWordOnceAndClear() {
        val search = launch(SearchActivity::class.java)
        assertTrue(shows(search, "calm"))
        // Tapping a hot keyword searches for it and records it in the history.
        tap(search, "calm")
        assertNotNull(opens(search, SearchDetailActivity::class.java))
        val history = search.findViewById<ViewGroup>(R.id.tfl_keyword_history)
        assertTrue(waitFor { history.childCount == 1 })
        // Searching again from the history entry opens results once more.
        history.getChildAt(0).performClick()
        assertNotNull(opens(search, SearchDetailActivity::class.java))
        idle(500)
        // The repeated word is still kept as one entry.
        assertEquals(1, history.childCount)
        // Clearing the history hides the whole history group.
        search.findViewById<View>(R.id.iv_search_history_delete).performClick()
        assertTrue(waitFor { search.findViewById<View>(R.id.group_search_history).visibility == View.GONE })
    }

    @Test
    fun categoriesOpenTheirSubCategoriesAndProducts() {
        val categories = launch(CategoryActivity::class.java)
        assertTrue(shows(categories, "Focus"))
        // Categories appear in this order.
        assertEquals(listOf("Deep Sleep", "Power Nap", "Focus", "Relax"), titles(categories.findViewById(R.id.recycler_view)))
        tap(categories, "Deep Sleep")
        // The detail screen is launched with the started intent, so it gets the tapped category.
        val detail = launch(CategoryDetailActivity::class.java, opened(categories))
        assertTrue(shows(detail, "Night Wind"))
        // The title comes from the category that was tapped.
        assertEquals("Deep Sleep", detail.findViewById<TextView>(R.id.tv_title).text.toString())
        assertEquals(listOf("Night Ocean", "Rain Sleep", "Slow Waves", "Night Wind"), titles(detail.findViewById(R.id.recycler_view)))
        tap(detail, "Rain Sleep")
        assertEquals("102", opened(detail).getStringExtra("subCatId"))
    }

    @Test
    fun allSessionsListsEverySubCategory() {
        startData()
        val all = launch(CategoryAllDetailActivity::class.java, Intent().putExtra("CATEGORY_NAME", "All Sessions"))
        assertTrue(shows(all, "Night Wind"))
        // Every one of the seven sub-categories is listed.
        assertEquals(7, titles(all.findViewById(R.id.recycler_view)).size)
        tap(all, "Calm Mind")
        assertEquals("105", opened(all).getStringExtra("subCatId"))
    }

    @Test
    fun productDetailShowsSessionsPlaysFreeOnesAndAsksToLogInToBuy() {
        startData()
        val detail = launch(ProductDetailActivity::class.java, detailIntent("101"))
        assertTrue(shows(detail, "Ocean Drift"))
        assertEquals("Night Ocean", detail.findViewById<TextView>(R.id.tv_title).text.toString())
        // The "Details" header is in bold type.
        assertEquals(Typeface.BOLD, (find(detail.window.decorView, "Details") as TextView).typeface.style)
        assertNotNull(find(detail.window.decorView, "Slow delta waves over ocean sounds."))
        // The collection's price is shown formatted as ¥12.00.
        assertEquals("¥12.00", detail.findViewById<TextView>(R.id.tv_price).text.toString())
        // a free session plays at once
        buy(detail, "Ocean Drift").performClick()
        assertTrue(waitFor { StarrySky.with().isPlaying() })
        // A locked session offers "Buy now" instead of play.
        assertEquals("Buy now", buy(detail, "Deep Tide").text.toString())
        (buy(detail, "Deep Tide").parent as View).findViewById<View>(R.id.tv_binaural_beats).performClick()
        // The control beside the locked session's buy button brings up its own price of ¥8.00.
        assertTrue(shows(detail, "¥8.00"))
        buy(detail, "Deep Tide").performClick()
        // Buying with no user signed in opens the code login screen.
        assertNotNull(opens(detail, CodeLoginActivity::class.java))
        detail.findViewById<View>(R.id.subscribe_layout).performClick()
        assertEquals("SubscribeActivity", screen(detail))
        detail.findViewById<View>(R.id.iv_help).performClick()
        assertEquals("WebActivity", screen(detail))
        detail.findViewById<View>(R.id.tv_teacher).performClick()
        // The teacher link passes TEACHER_ID 1.
        assertEquals(1, opened(detail).getIntExtra("TEACHER_ID", 0))
    }

    @Test
    fun buyersPlayWhatTheyBoughtAndPayForTheRestInTheDialog() {
        signIn(false, "deep_tide")
        val detail = launch(ProductDetailActivity::class.java, detailIntent("101"))
        assertTrue(shows(detail, "Deep Tide"))
        // A bought session's button changes to "Play".
        assertTrue(waitFor { buy(detail, "Deep Tide").text == "Play" })
        // The collection card is found by its price, and its button opens a payment dialog showing
        // the same price.
        buy(detail, "¥12.00").performClick()
        assertTrue(waitFor { ShadowDialog.getLatestDialog()?.isShowing == true })
        assertEquals("Price: ¥12.00", ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.tv_price).text.toString())
    }

    @Test
    fun subscribersPlayEverythingWithoutTheSubscribeBar() {
        signIn(true)
        assertTrue(waitFor { runBlocking { subscribe() } })
        val detail = launch(ProductDetailActivity::class.java, detailIntent("101"))
        assertTrue(shows(detail, "Deep Tide"))
        // Subscribers don't see the subscribe bar.
        assertTrue(waitFor { detail.findViewById<View>(R.id.subscribe_layout).visibility == View.GONE })
        // For a subscriber the collection card reads "Purchased", and both sessions read "Play".
        assertEquals(listOf("Purchased", "Play", "Play"), listOf("¥12.00", "Ocean Drift", "Deep Tide").map { buy(detail, it).text.toString() })
    }

    @Test
    fun teacherShowsBioAndSessionsOnceEach() {
        startData()
        val teacher = launch(TeacherActivity::class.java, Intent().putExtra("TEACHER_ID", 1))
        assertTrue(shows(teacher, "Slow Waves"))
        // Waits both for the teacher's name and for the avatar image to load.
        assertTrue(shows(teacher, "Lina Woods") && waitFor { teacher.findViewById<ImageView>(R.id.iv_teacher_icon).drawable != null })
        val bio = find(teacher.window.decorView, "Records the sleep and focus sessions.") as TextView
        (bio.parent as View).performClick()
        // Tapping around the bio expands it to an unlimited number of lines.
        assertEquals(Int.MAX_VALUE, bio.maxLines)
        val grid = teacher.findViewById<RecyclerView>(R.id.recycler_view)
        // The grid holds five session cards.
        assertEquals(5, grid.childCount)
        tap(teacher, "Study Focus")
        assertEquals("104", opened(teacher).getStringExtra("subCatId"))
        // refreshed catalogue data does not add the cards again
        launch(SplashActivity::class.java)
        // The splash start and the data job run again, bringing a refreshed catalogue.
        runJobs()
        idle(3000)
        // The same grid still holds five cards after the refresh.
        assertEquals(5, grid.childCount)
    }
}
