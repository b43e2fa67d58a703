/*
 * Robolectric tests of the subscription, payment and access-checking paths, run against the test
 * server from AppTestSupport. Most tests sign up a new account through SignUpActivity, may have
 * the server record purchases with markPaid, then run the app's user-info sync and check what the
 * app's query helpers (isSubscribe, isBuySingle, isSongPermissions and the rest) answer. Screens a
 * screen started are read back through nextStarted, and dialogs through ShadowDialog. The app's
 * suspend queries are called from plain test code through check.
 */
package lanbetra.brainwavestus

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.lzx.starrysky.StarrySky
import com.lzx.starrysky.utils.SpUtil
import kotlinx.coroutines.runBlocking
import lanbetra.brainwavestus.AppTestSupport.idle
import lanbetra.brainwavestus.AppTestSupport.launch
import lanbetra.brainwavestus.AppTestSupport.nextStarted
import lanbetra.brainwavestus.AppTestSupport.server
import lanbetra.brainwavestus.AppTestSupport.waitFor
import lanbetra.brainwavestus.bean.Order
import lanbetra.brainwavestus.mvp.model.FreeProductModel
import lanbetra.brainwavestus.mvp.model.ProductModel
import lanbetra.brainwavestus.mvp.model.UserInfoModel
import lanbetra.brainwavestus.ui.activity.CodeLoginActivity
import lanbetra.brainwavestus.ui.activity.MainActivity
import lanbetra.brainwavestus.ui.activity.ProductDetailActivity
import lanbetra.brainwavestus.ui.activity.SignUpActivity
import lanbetra.brainwavestus.ui.activity.SubscribeActivity
import lanbetra.brainwavestus.ui.activity.TusPurchaseActivity
import lanbetra.brainwavestus.ui.dialog.HintUserSubscribeDialog
import lanbetra.brainwavestus.utils.*
import org.junit.Assert.*
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class SubscribeTest {
    /**
     * Read through a getter each time, so it always gives the application Robolectric created for
     * the test now running.
     */
    private val app: Context get() = RuntimeEnvironment.getApplication()

    /** The app's database and screen stacks outlive a test here (singletons), so each test starts and ends logged out. */
    @Before
    @After
    fun loggedOut() = AppTestSupport.loggedOut()

    /**
     * Class name of the next screen the given activity started, or null when nextStarted gives
     * null or an intent without a component.
     */
    private fun started(a: Activity) = nextStarted(a)?.component?.className
    private fun startedSoon(a: Activity): String? {
        var name: String? = null
        // The elvis keeps the first name found, so a later poll that gives null cannot wipe it;
        // the result is null only if nothing was started while waitFor polled.
        waitFor { name = name ?: started(a); name != null }
        return name
    }

    /**
     * Blocks the test thread until the suspend function returns, so its value can be asserted
     * directly.
     */
    private fun <T> check(f: suspend () -> T): T = runBlocking { f() }

    /** The visible rows of a list, by the text of one of their views. */
    private fun RecyclerView.row(id: Int, text: String): View? =
        (0 until childCount).map { getChildAt(it) }.firstOrNull { it.findViewById<TextView>(id)?.text?.toString() == text }

    /** The buy/play button of a single session on the product detail screen. */
    private fun Activity.single(title: String): TextView? =
        findViewById<RecyclerView>(R.id.recycler_view)?.row(R.id.tv_title, title)?.findViewById(R.id.tv_buy)

    /** Signs up through the app's own screen, which logs the new user in. */
    private fun signUp(): String {
        // An address built from nanoTime makes each call's account new to the server, so sign-up
        // never meets an address already taken.
        val name = "p${System.nanoTime()}@mail.com"
        val a = launch(SignUpActivity::class.java)
        a.findViewById<EditText>(R.id.edt_email).setText(name)
        a.findViewById<EditText>(R.id.edt_password).setText("pass1")
        a.findViewById<View>(R.id.tv_sign_up).performClick()
        // The sign-up screen closing is taken as the sign that the account was created and logged
        // in; if it stays open, the test fails here.
        assertTrue(waitFor { a.isFinishing })
        return name
    }

    /** What the app's start (DataService, splash) loads: the catalogue, custom packages, the free product. */
    private fun loadCatalogue() {
        ProductModel().getProductAllList()
        ProductModel().getCustomPackage()
        FreeProductModel().getFreeProduct()
        // The three loads finish on their own time, so this polls until the catalogue maps
        // exam_ready to its sub-category study_focus and the free product's name has reached
        // SpUtil.
        assertTrue(waitFor { check { querySubCatEnglishNameByProduct("exam_ready") } == "study_focus" &&
            SpUtil.getInstance().getString("FREE_PRODUCT_ENGLISH_NAME") == "deep_tide" })
    }

    /** The sync the app runs after log-in and at start, then waits for [done] and the sync's other refreshes. */
    private fun sync(done: suspend () -> Boolean) {
        UserInfoModel().getUserInfo(app)
        assertTrue(waitFor { check(done) })
        // Done turning true does not mean the whole sync has ended, so the short idle lets its
        // other refreshes settle before the caller checks further.
        idle(300)
    }

    @Test
    fun subscribeListsPlansAndAsksToLogIn() {
        // Evaluated only for its getter, so whatever server sets up exists before the screen
        // opens; no account is made, so the user stays logged out.
        server
        val a = launch(SubscribeActivity::class.java)
        val list = a.findViewById<RecyclerView>(R.id.recycler_view)
        assertTrue(waitFor { list.row(R.id.tv_title, "Yearly") != null })
        // The first child is the features header, a plain TextView that comes before the plan
        // rows.
        assertEquals(a.getString(R.string.subscribe_features), (list.getChildAt(0) as TextView).text)
        val month = list.row(R.id.tv_title, "Monthly")!!
        val year = list.row(R.id.tv_title, "Yearly")!!
        assertEquals("¥18.00", month.findViewById<TextView>(R.id.tv_price).text)
        assertEquals(View.GONE, month.findViewById<View>(R.id.tv_original_price).visibility)
        assertEquals(View.GONE, month.findViewById<View>(R.id.tv_recommend).visibility)
        assertEquals("¥98.00", year.findViewById<TextView>(R.id.tv_price).text)
        assertEquals("¥128.00", year.findViewById<TextView>(R.id.tv_original_price).text)
        assertEquals("Best value", year.findViewById<TextView>(R.id.tv_recommend).text)
        assertEquals(View.VISIBLE, year.findViewById<View>(R.id.tv_recommend).visibility)
        // the plan the server marks (color 1) starts selected
        val selected = a.getColor(R.color.subscribe_tv_select_color)
        assertEquals(selected, year.findViewById<TextView>(R.id.tv_title).currentTextColor)
        assertNotEquals(selected, month.findViewById<TextView>(R.id.tv_title).currentTextColor)
        // While logged out, subscribing opens code login instead of the pay dialog.
        a.findViewById<View>(R.id.tv_subscribe).performClick()
        assertEquals(CodeLoginActivity::class.java.name, startedSoon(a))
    }

    @Test
    fun payDialogShowsPriceWechatNoticeAndOpensPurchase() {
        signUp()
        val a = launch(SubscribeActivity::class.java)
        val list = a.findViewById<RecyclerView>(R.id.recycler_view)
        assertTrue(waitFor { list.row(R.id.tv_title, "Monthly") != null })
        // Selecting Monthly makes the pay dialog show ¥18.00; the idle lets the selection take
        // effect before subscribing.
        list.row(R.id.tv_title, "Monthly")!!.performClick()
        idle(100)
        a.findViewById<View>(R.id.tv_subscribe).performClick()
        assertTrue(waitFor { ShadowDialog.getLatestDialog()?.isShowing == true })
        val pay = ShadowDialog.getLatestDialog()
        assertEquals(a.getString(R.string.price, "¥18.00"), pay.findViewById<TextView>(R.id.tv_price).text)
        // This option only brings up the notice checked below; dismissing it returns to the pay
        // dialog, which is still open, and no screen is started.
        pay.findViewById<View>(R.id.tv_paypal_pay).performClick()
        pay.findViewById<View>(R.id.tv_buy).performClick()
        val notice = ShadowDialog.getLatestDialog()
        assertEquals("当前未安装微信客户端，无法使用微信支付", notice.findViewById<TextView>(R.id.tv_describe).text)
        notice.findViewById<View>(R.id.tv_select_button).performClick()
        assertFalse(notice.isShowing)
        assertTrue(pay.isShowing)
        assertNull(started(a))
        // This option goes ahead: the dialog closes and TusPurchaseActivity starts with buy type
        // aliPay and the Monthly order, buyType 1 and dollarId 11.
        pay.findViewById<View>(R.id.tv_google_pay).performClick()
        pay.findViewById<View>(R.id.tv_buy).performClick()
        assertFalse(pay.isShowing)
        val intent = nextStarted(a)!!
        assertEquals(TusPurchaseActivity::class.java.name, intent.component!!.className)
        assertEquals("aliPay", intent.getStringExtra("BUY_TYP"))
        val order = intent.getParcelableExtra<Order>("ORDER")!!
        assertEquals(1, order.buyType)
        assertEquals(11, order.dollarId)
    }

    @Test
    fun unpaidAlipayResultClosesThePurchaseAndGrantsNothing() {
        signUp()
        val sub = launch(SubscribeActivity::class.java)
        // Starts the purchase directly with a Yearly order. Robolectric only records started
        // activities, so the recorded intent is then launched by hand.
        jumpTusPurchaseActivity(sub, true, Order().apply { buyType = 1; dollarId = 12; describe = "Yearly"; price = 98.0 })
        val buy = launch(TusPurchaseActivity::class.java, nextStarted(sub))
        // The purchase screen must close by itself and leave the subscribe screen open. The idle
        // gives any follow-up refresh time before the test checks that no subscription was
        // granted.
        assertTrue(waitFor { buy.isFinishing })
        assertFalse(sub.isFinishing)
        idle(500)
        assertFalse(check { subscribe() })
        assertTrue(check { getSubscribeOrder() }.all { it.deadline_microtime == 0 })
    }

    @Test
    fun lockedSessionPromptsToSubscribe() {
        signUp()
        val a = launch(SubscribeActivity::class.java)
        // soft_rain is locked for a new account, so the check fails and starts the hint screen
        // instead.
        assertFalse(check { isPlaySong(a, "soft_rain") })
        assertEquals(HintUserSubscribeDialog::class.java.name, startedSoon(a))
        // Launched by hand to press its button, which must open SubscribeActivity and close the
        // hint.
        val hint = launch(HintUserSubscribeDialog::class.java)
        hint.findViewById<View>(R.id.tv_select_button).performClick()
        assertEquals(SubscribeActivity::class.java.name, started(hint))
        assertTrue(hint.isFinishing)
    }

    /**
     * The h1200dp qualifier gives a tall screen, so enough rows are laid out for single() to find
     * Soft Rain.
     */
    @Test
    @Config(qualifiers = "h1200dp")
    fun onlyAPaidUserPlaysAGatedSession() {
        val name = signUp()
        val intent = Intent(app, ProductDetailActivity::class.java).putExtra("subCatId", "102")
        val unpaid = launch(ProductDetailActivity::class.java, intent)
        assertTrue(waitFor { unpaid.single("Soft Rain") != null })
        val button = unpaid.single("Soft Rain")!!
        assertEquals(unpaid.getString(R.string.buy_it_now), button.text)
        button.performClick()
        assertTrue(waitFor { ShadowDialog.getLatestDialog()?.isShowing == true })
        // Unpaid, the session's buy button opens the pay dialog priced at ¥6.00 for this single.
        assertEquals(unpaid.getString(R.string.price, "¥6.00"), ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.tv_price).text)

        // Passing true records a subscription. The sync waits until subscribe() reports it, and
        // then a fresh screen is opened from the same intent, so only the purchase state differs.
        assertTrue(server.markPaid(name, true))
        sync { subscribe() }
        val paid = launch(ProductDetailActivity::class.java, intent)
        assertTrue(waitFor { paid.single("Soft Rain")?.text == paid.getString(R.string.video_play) })
        paid.single("Soft Rain")!!.performClick()
        // Playing hands the session to StarrySky and also opens MainActivity.
        assertTrue(waitFor { StarrySky.with().nowPlayingSongId == "soft_rain" })
        assertEquals(MainActivity::class.java.name, startedSoon(paid))
    }

    @Test
    fun purchasesTheServerReportsDecideWhatPlays() {
        val name = signUp()
        loadCatalogue()
        // Waits for the sync to store subscription rows, which exist even before anything is
        // bought.
        sync { getSubscribeOrder().isNotEmpty() }
        // nothing bought: free product and zero price play, the rest does not
        assertTrue(check { isSongPermissions("deep_tide") })
        assertTrue(check { isSongPermissions("ocean_drift") })
        assertFalse(check { isSongPermissions("soft_rain") })

        // Records four purchases at once; the sync waits on the first, and the idle in sync covers
        // the rest.
        assertTrue(server.markPaid(name, false, "study_focus_subcat_package", "night_ocean_bn_subcat_package",
            "alpha_calm_bn", "sleep_pack_custom_package"))
        sync { isUserBuySubCat("study_focus") }
        // type 3, plain and binaural sub-categories
        assertFalse(check { isUserBuySubCat("night_ocean") })
        assertTrue(check { isUserBuySubCat("night_ocean_bn") })
        // exam_ready counts as bought through study_focus, the sub-category loadCatalogue
        // confirmed for it.
        assertTrue(check { isBuySingle("exam_ready") })
        assertTrue(check { isBuySingle("deep_tide_bn") })
        // ocean_drift plays for free, but that is not a purchase, so isBuySingle stays false.
        assertFalse(check { isBuySingle("ocean_drift") })
        // type 2, a binaural single
        assertTrue(check { isBuySingle("alpha_calm_bn") })
        assertFalse(check { isBuySingle("alpha_calm") })
        // type 5, a custom package's sessions
        assertTrue(check { isBuySingle("soft_rain") })
        assertFalse(check { isBuySingle("soft_rain_bn") })
        // stress_relief stays locked here; the next test unlocks it with the super package.
        assertFalse(check { isSongPermissions("stress_relief") })
        // no subscription: the stored subscription rows have expired (deadline 0); overlapping syncs may each store one
        assertFalse(check { isSuperPackageUser() })
        assertFalse(check { isSubscribe() })
        assertTrue(check { getSubscribeOrder() }.all { it.deadline_microtime == 0 })
    }

    @Test
    fun superPackageAndSubscriptionUnlockEverything() {
        val name = signUp()
        // all_custom_package is checked as the super package: the sync waits until
        // isSuperPackageUser reports it.
        assertTrue(server.markPaid(name, false, "all_custom_package"))
        sync { isSuperPackageUser() }
        // type 4 counts as subscribed, though no subscription is running
        assertTrue(check { isSubscribe() })
        assertFalse(check { subscribe() })
        assertTrue(check { isSongPermissions("stress_relief") })
        // A subscription added on top must still sync through to subscribe(); the assertion inside
        // sync is the check.
        assertTrue(server.markPaid(name, true))
        sync { subscribe() }
    }
}
