/*
 * Robolectric tests for the main screen's Sleep tab. They cover the All tab's grid with its
 * subscribe row, another category's tab laid out in two columns, the subscribe row being hidden
 * for subscribers, and the loading dialog of a category that has no sessions. Before each test,
 * shared state is reset and the start-up data job is run, so the Sleep home page is already in the
 * database when an activity launches. The helpers find the resumed child fragment under the
 * fragment tagged SLEEP, read its laid-out rows as titles, and skip started intents until one of a
 * given class appears.
 */
package lanbetra.brainwavestus

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import kotlinx.coroutines.runBlocking
import lanbetra.brainwavestus.AppTestSupport.launch
import lanbetra.brainwavestus.AppTestSupport.signIn
import lanbetra.brainwavestus.AppTestSupport.nextStarted
import lanbetra.brainwavestus.AppTestSupport.runJobs
import lanbetra.brainwavestus.AppTestSupport.waitFor
import lanbetra.brainwavestus.bean.WrapHomePage
import lanbetra.brainwavestus.db.DBUtils
import lanbetra.brainwavestus.mvp.model.*
import lanbetra.brainwavestus.service.DataService
import lanbetra.brainwavestus.ui.activity.MainActivity
import lanbetra.brainwavestus.ui.activity.ProductDetailActivity
import lanbetra.brainwavestus.ui.activity.SubscribeActivity
import lanbetra.brainwavestus.ui.dialog.LoadingDialog
import lanbetra.brainwavestus.ui.fragment.SleepAllTabFragment
import lanbetra.brainwavestus.ui.fragment.SleepTabFragment
import lanbetra.brainwavestus.utils.isSubscribe
import org.junit.Assert.*
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/**
 * The tall screen qualifier matters because RecyclerView only creates child views for rows that
 * fit, and the tests count children, for example five rows in the All tab.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h1200dp")
class SleepTest {
    private val app: Context get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        // The reset has to come first, so that the data job below writes into cleared state rather
        // than into what an earlier test left behind.
        AppTestSupport.freshState()
        loadStartData()
    }

    /** Enqueues the start-up data job as the splash does, and runs it as the system's job scheduler would. */
    private fun loadStartData() {
        // An empty Intent is enough here, and runJobs then runs the enqueued work at once instead
        // of leaving it to a scheduler.
        DataService.enqueueWork(app, Intent())
        runJobs()
        // The nullable cast turns a missing Sleep record into null, so the safe-call chain
        // compares null == true and fails the assertion instead of throwing.
        assertTrue(waitFor { (DBUtils.instance.db.homePageDao().querySleep("Sleep") as WrapHomePage?)?.category?.isNotEmpty() == true })
    }

    /** Signs a new subscriber up and in through the app's own models and waits for the subscription to arrive. */
    private fun signIn(name: String) {
        // This resolves to the two-argument signIn from AppTestSupport, not to this one-argument
        // helper, so there is no recursion.
        signIn(name, true)
        // Signing in is not enough for the tests; they also need the subscription state to report
        // true before checking rows that depend on it.
        assertTrue(waitFor { runBlocking { isSubscribe() } })
    }

    /** The next start of [cls] (other starts, such as permission requests, are skipped). */
    private fun started(from: MainActivity, cls: Class<*>): Intent =
        generateSequence { nextStarted(from) }.first { it.component?.className == cls.name }

    /**
     * Child 1 of the bottom navigation is the Sleep tab, which is second in the Player, Sleep,
     * Sessions, Me order.
     */
    private fun openSleepTab(): MainActivity {
        val main = launch(MainActivity::class.java)
        main.findViewById<ViewGroup>(R.id.bottom_nav_view).getChildAt(1).performClick()
        return main
    }

    /**
     * Requiring isResumed keeps the helper from picking a fragment of the same type that is not
     * the one currently active. Any missing step yields null, which callers turn into zero rows
     * while they wait.
     */
    private inline fun <reified T : Fragment> grid(main: MainActivity): RecyclerView? =
        main.supportFragmentManager.findFragmentByTag("SLEEP")?.childFragmentManager?.fragments
            ?.firstOrNull { it is T && it.isResumed }?.view?.findViewById(R.id.recycler_view)

    /**
     * Only rows that are laid out are read. Session rows carry tv_title, and the subscribe row
     * carries tv_sleep_subscribe instead; a row with neither throws and fails the test.
     */
    private fun titles(rv: RecyclerView) = (0 until rv.childCount).map {
        val row = rv.getChildAt(it)
        (row.findViewById<TextView>(R.id.tv_title) ?: row.findViewById(R.id.tv_sleep_subscribe)).text.toString()
    }

    @Test
    fun allTabShowsTheSleepSubCategoriesWithTheSubscribeRow() {
        val main = openSleepTab()
        // Five rows means four sessions plus the subscribe row.
        assertTrue(waitFor { (grid<SleepAllTabFragment>(main)?.childCount ?: 0) == 5 })
        val tabs = main.findViewById<TabLayout>(R.id.indicator)
        assertEquals(listOf("Deep Sleep", "Power Nap"), (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() })
        val rv = grid<SleepAllTabFragment>(main)!!
        assertEquals(listOf("Night Ocean", "Rain Sleep", "Subscribe", "Slow Waves", "Night Wind"), titles(rv))
        // the loading dialog was up until the list came
        assertTrue(ShadowDialog.getShownDialogs().any { it is LoadingDialog && !it.isShowing })
        // The subscribe row sits at index 2, after "Night Ocean" and "Rain Sleep". If no matching
        // start is found, started throws.
        rv.getChildAt(2).performClick()
        started(main, SubscribeActivity::class.java)
        // The first session row passes its sub-category id and title to the detail screen as
        // string extras.
        rv.getChildAt(0).performClick()
        val detail = started(main, ProductDetailActivity::class.java)
        assertEquals("101", detail.getStringExtra("subCatId"))
        assertEquals("Night Ocean", detail.getStringExtra("subCatTitle"))
    }

    @Test
    fun otherTabShowsItsSubCategoriesInTwoColumns() {
        val main = openSleepTab()
        // Waiting for both tabs ensures that tab 1, "Power Nap", exists before it is selected.
        assertTrue(waitFor { main.findViewById<TabLayout>(R.id.indicator)?.tabCount == 2 })
        main.findViewById<TabLayout>(R.id.indicator).getTabAt(1)!!.select()
        assertTrue(waitFor { (grid<SleepTabFragment>(main)?.childCount ?: 0) == 1 })
        val rv = grid<SleepTabFragment>(main)!!
        // Unlike the All tab, this category tab's grid has two columns.
        assertEquals(2, (rv.layoutManager as GridLayoutManager).spanCount)
        assertEquals(listOf("Quick Nap"), titles(rv))
        assertEquals("20:00", rv.getChildAt(0).findViewById<TextView>(R.id.tv_sessions_number).text.toString())
        rv.getChildAt(0).performClick()
        assertEquals("103", started(main, ProductDetailActivity::class.java).getStringExtra("subCatId"))
    }

    @Test
    fun subscribeRowLeavesWhenTheUserSubscribesAndIsNeverShownToSubscribers() {
        val main = openSleepTab()
        // The test first waits for the row to be present, so the later check proves it was removed
        // and not merely never shown.
        assertTrue(waitFor { grid<SleepAllTabFragment>(main)?.let { titles(it).contains("Subscribe") } == true })
        // The nanoTime suffix gives each run a fresh address, so signing up does not collide with
        // an account from an earlier run.
        signIn("sleep${System.nanoTime()}@mail.com")
        // The already open screen has to drop the row without being relaunched.
        assertTrue(waitFor { grid<SleepAllTabFragment>(main)?.let { titles(it) } == listOf("Night Ocean", "Rain Sleep", "Slow Waves", "Night Wind") })
        // a subscriber opening the tab afresh gets no subscribe row
        val again = openSleepTab()
        assertTrue(waitFor { grid<SleepAllTabFragment>(again)?.let { titles(it) } == listOf("Night Ocean", "Rain Sleep", "Slow Waves", "Night Wind") })
    }

    @Test
    fun allTabOfACategoryWithoutSessionsTakesItsLoadingDialogDown() {
        val main = launch(MainActivity::class.java)
        // a category the server holds no sessions for
        val tab = SleepAllTabFragment.getInstance().apply { arguments = Bundle().apply { putInt("CATEGORY_ID", 9) } }
        // commitNow creates the fragment's view synchronously, so its loading dialog is already
        // the latest dialog on the next line.
        main.supportFragmentManager.beginTransaction().add(android.R.id.content, tab).commitNow()
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog is LoadingDialog && dialog.isShowing)
        // The dialog must close even though the category yields no rows, and the adapter is then
        // left with zero items.
        assertTrue(waitFor { !dialog.isShowing })
        assertEquals(0, tab.view!!.findViewById<RecyclerView>(R.id.recycler_view).adapter!!.itemCount)
    }
}
