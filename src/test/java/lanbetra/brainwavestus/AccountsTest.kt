/*
 * Robolectric tests that drive the account screens end to end against a test server reached
 * through AppTestSupport. They cover log-in by SMS code, e-mail, QQ and sign-up platforms, as well
 * as sign-up, password reset and change, phone binding, the settings rows and log-out. Helpers
 * type into fields, tap with a pause, follow the intent a screen started and poll with waitFor for
 * replies that arrive on other threads. Names and phone numbers are made unique from nanoTime, so
 * accounts the server keeps from earlier runs never collide.
 */
package lanbetra.brainwavestus

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import org.robolectric.RuntimeEnvironment
import com.google.android.material.tabs.TabLayout
import com.google.android.material.textfield.TextInputLayout
import com.lanbetra.baselibrary.net.HttpCallback
import kotlinx.coroutines.runBlocking
import lanbetra.brainwavestus.AppTestSupport.idle
import lanbetra.brainwavestus.AppTestSupport.launch
import lanbetra.brainwavestus.AppTestSupport.nextStarted
import lanbetra.brainwavestus.AppTestSupport.server
import lanbetra.brainwavestus.AppTestSupport.waitFor
import lanbetra.brainwavestus.bean.TokenBean
import lanbetra.brainwavestus.bean.UserInfo
import lanbetra.brainwavestus.mvp.model.AccessTokenModel
import lanbetra.brainwavestus.mvp.model.RefreshTokenListener
import lanbetra.brainwavestus.mvp.model.SignUpModel
import lanbetra.brainwavestus.mvp.model.UserInfoModel
import lanbetra.brainwavestus.repository.UserInfoRepository
import lanbetra.brainwavestus.ui.activity.*
import lanbetra.brainwavestus.ui.activity.MainActivity // not the older screen of the same name
import lanbetra.brainwavestus.ui.fragment.CodeLoginFragment
import lanbetra.brainwavestus.ui.fragment.MeFragment
import lanbetra.brainwavestus.utils.TusSp
import lanbetra.brainwavestus.utils.isUserLogin
import lanbetra.brainwavestus.utils.jumpLoginActivity
import lanbetra.brainwavestus.utils.jumpOtherLoginActivity
import org.junit.Assert.*
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.net.URL

@RunWith(RobolectricTestRunner::class)
class AccountsTest {
    /**
     * A getter, so each use returns the application Robolectric built for the running test.
     */
    private val app: Context get() = RuntimeEnvironment.getApplication()
    /**
     * Every account made by account() gets this password; the tests use it again to log in.
     */
    private val pw = "pass1"

    private fun Activity.type(id: Int, text: String) = findViewById<EditText>(id).setText(text)
    /**
     * Shared by all tap calls in a test, so the pause applies across screens as well.
     */
    private var lastTap = 0L

    /** Taps as a user does, not faster than the screens' double-tap guard (500 ms). */
    private fun Activity.tap(id: Int) {
        // Sleeps only the rest of 510 ms since the last tap: a tap 200 ms after the previous one
        // waits 310 ms, and one after a full second waits 0.
        Thread.sleep(maxOf(0, lastTap + 510 - System.currentTimeMillis()))
        findViewById<View>(id).performClick()
        lastTap = System.currentTimeMillis()
    }
    private fun Activity.text(id: Int) = findViewById<TextView>(id).text.toString()
    /**
     * Compares the class named by the intent this activity started next with the expected screen.
     */
    private fun Activity.opens(cls: Class<*>) = assertEquals(cls.name, nextStarted(this)?.component?.className)
    private fun Activity.error(id: Int) = findViewById<TextInputLayout>(id).error?.toString()
    private fun Activity.shown(id: Int) = findViewById<View>(id).visibility == View.VISIBLE
    /**
     * Always differs from the real code: 1111, unless the real code is 1111, then 2222.
     */
    private fun wrong(code: String) = if (code == "1111") "2222" else "1111"
    private fun toast(): String? = ShadowToast.getTextOfLatestToast()?.toString()
    /**
     * runBlocking lets plain test code call isUserLogin and use its answer.
     */
    private fun loggedIn() = runBlocking { isUserLogin() }
    private fun loginType() = TusSp.tusSp.getStringValue("SP_LOGIN_TYPE", "")
    /**
     * nanoTime keeps every generated name distinct within a run and across runs.
     */
    private fun unique(tag: String) = "$tag${System.nanoTime()}@mail.com"
    /**
     * Eleven digits: 139 plus the last eight digits of nanoTime, zero-padded, so a remainder of
     * 1234567 gives 13901234567.
     */
    private fun phone() = "139" + (System.nanoTime() % 100_000_000).toString().padStart(8, '0')

    /** Creates an account on the server through the app's own sign-up call, without logging in. */
    private fun account(name: String) {
        // Evaluated for its effect only, before the sign-up request is made.
        server
        // Set from the callback; onFailure and onError leave it false, so the waitFor assertion
        // fails.
        var done = false
        SignUpModel().signUp(app, name, pw, "app", object : HttpCallback<TokenBean>() {
            override fun onSuccess(t: TokenBean) { done = true }
            override fun onFailure() {}
            override fun onError(code: Int, message: String) {}
        })
        assertTrue(waitFor { done })
    }

    /**
     * Returns the still-open screen so callers can check its errors, toasts or finishing.
     */
    private fun emailLogin(name: String, password: String = pw): Activity {
        val a = launch(EmailLoginActivity::class.java)
        a.type(R.id.edt_email, name)
        a.type(R.id.edt_password, password)
        a.tap(R.id.tv_login)
        return a
    }

    private fun loggedInByEmail(name: String) {
        account(name)
        val a = emailLogin(name)
        // The e-mail screen finishing is the sign that the log-in went through.
        assertTrue(waitFor { a.isFinishing })
    }

    /** The app's database and screen stacks outlive a test here (singletons), so each test starts and ends logged out. */
    @Before
    @After
    fun loggedOut() = AppTestSupport.loggedOut()

    /**
     * The Me fragment's name field shows the log-in hint when logged out and the user's name once
     * logged in.
     */
    private fun meName(main: MainActivity) = main.supportFragmentManager.fragments.first { it is MeFragment }
        .requireView().findViewById<TextView>(R.id.tv_user_name)

    /** The home screen on its Me tab. */
    private fun meTab() = launch(MainActivity::class.java).also {
        (it.findViewById<ViewGroup>(R.id.bottom_nav_view).getChildAt(3)).performClick()
        // Child 3 of the bottom bar is the Me tab; the pause lets its fragment appear before tests
        // read it.
        idle(500)
    }

    /** Me tab, logged out → log-in: the code log-in screen the header opens. */
    private fun meLogIn(main: MainActivity): Activity {
        // Waiting for the logged-out hint makes the following tap reach the header in its log-in
        // state.
        assertTrue(waitFor { meName(main).text.toString() == main.getString(R.string.me_no_login_hint) })
        meName(main).performClick()
        idle(300)
        return main.next(CodeLoginActivity::class.java)
    }

    /** Launches the screen this one started, which must be [cls]. */
    private fun <T : Activity> Activity.next(cls: Class<T>): T {
        // Asserting first gives a clear failure naming the wrong screen instead of a failed
        // launch.
        val intent = nextStarted(this)
        assertEquals(cls.name, intent?.component?.className)
        return launch(cls, intent)
    }

    /** Logs out from the settings, as the user does. */
    private fun logOut() {
        val s = launch(SettingActivity::class.java)
        idle(300)
        s.tap(R.id.tv_log_out)
        // Logging out completes in the background, so the wait covers both the screen closing and
        // the stored log-in being gone.
        assertTrue(waitFor { s.isFinishing && !loggedIn() })
    }

    @Test
    fun meHeaderFallsBackToCodeLoginWhenOneKeyIsUnavailable() {
        // The assertion inside meLogIn, that the header opens CodeLoginActivity, is the whole
        // check.
        meLogIn(meTab())
    }

    @Test
    fun loginChooserFollowsTheSmsSetting() {
        val a = launch(AboutActivity::class.java)
        jumpOtherLoginActivity(a)
        // The chooser from jumpOtherLoginActivity is the latest dialog, and by default it offers
        // code log-in.
        val sheet = ShadowDialog.getLatestDialog()
        assertTrue(sheet.findViewById<View>(R.id.tv_login_code).isShown)
        sheet.findViewById<View>(R.id.tv_login_email).performClick()
        // Picking e-mail closes the sheet before the e-mail screen is started.
        assertFalse(sheet.isShowing)
        a.opens(EmailLoginActivity::class.java)
        // the server's app config said sms_enable other than "1": e-mail only
        TusSp.tusSp.saveStringToSp("show_CODE_LOGIN", "0")
        // With code log-in switched off, jumpLoginActivity goes straight to the e-mail screen.
        jumpLoginActivity(a)
        idle(300)
        a.opens(EmailLoginActivity::class.java)
        jumpOtherLoginActivity(a)
        // The chooser is now the layout without the code option, where findViewById finds no such
        // row at all.
        assertNull(ShadowDialog.getLatestDialog().findViewById(R.id.tv_login_code))
    }

    @Test
    fun smsCodeLogsInAndClosesTheLoginScreens() {
        val login = launch(CodeLoginActivity::class.java)
        // Seven digits is not a valid number, so the screen must not move on.
        login.type(R.id.edt_number, "1390000")
        login.tap(R.id.tv_login)
        idle(500)
        // No started intent shows the short number was refused.
        assertNull(nextStarted(login))
        val tel = phone()
        login.type(R.id.edt_number, tel)
        login.tap(R.id.tv_login)
        var next: Intent? = null
        // Polls until the send succeeds. Once found, next keeps the intent, so a later call
        // returning null cannot reset it.
        assertTrue(waitFor { next = next ?: nextStarted(login); next != null })
        val check = launch(CodeLoginValidationActivity::class.java, next)
        assertEquals(tel, check.text(R.id.tv_phone_number))
        // The test server records the last code it sent per key, here sms: followed by the number.
        val code = server.lastCode("sms:$tel")
        // Child 1 is the input EditText laid over the boxes; four digits typed there complete the
        // entry and start the check.
        val input = check.findViewById<ViewGroup>(R.id.vc_layout).getChildAt(1) as EditText
        input.setText(wrong(code))
        assertTrue(waitFor { toast() == "wrong code" })
        input.setText("")
        input.setText(code)
        // A right code closes both the check screen and the number screen.
        assertTrue(waitFor { check.isFinishing && login.isFinishing })
        assertEquals(tel, UserInfoRepository().queryUserInfo()?.tel)
        assertEquals("CODE_LOGIN", loginType())
        // code-login users get no password or phone rows in the settings
        val settings = launch(SettingActivity::class.java)
        idle(300)
        // Log-out is still offered, while the change-password row is hidden.
        assertTrue(settings.shown(R.id.sl_log_out))
        assertFalse(settings.shown(R.id.tv_change_password))
    }

    @Test
    fun emailLoginChecksInputAndCredentials() {
        val name = unique("e")
        account(name)
        // An empty password is refused before any request, so no dialog is ever created in this
        // test.
        val a = emailLogin(name, "")
        idle(300)
        assertNull(ShadowDialog.getLatestDialog())
        a.type(R.id.edt_password, "wrong")
        a.tap(R.id.tv_login)
        // The expected toast is the server's mismatch message, written with escape sequences.
        assertTrue(waitFor { toast() == "\u7528\u6237\u540d\u5bc6\u7801\u4e0d\u5339\u914d" })
        a.type(R.id.edt_password, pw)
        a.tap(R.id.tv_login)
        assertTrue(waitFor { a.isFinishing })
        assertEquals(name, UserInfoRepository().queryUserInfo()?.user_name)
        assertEquals("EMAIL_LOGIN", loginType())
        // the user info's caller hears of it on the main thread, where its screens change
        var onMain: Boolean? = null
        UserInfoModel().getUserInfo(app, object : HttpCallback<UserInfo>() {
            override fun onSuccess(t: UserInfo) { onMain = Looper.myLooper() == Looper.getMainLooper() }
            override fun onFailure() {}
            override fun onError(code: Int, message: String) {}
        })
        // waitFor ends once the callback sets onMain; the next assertion then requires that it ran
        // on the main thread.
        assertTrue(waitFor { onMain != null })
        assertEquals(true, onMain)
    }

    @Test
    fun tokenRefreshWithoutNetworkReportsAnError() {
        loggedInByEmail(unique("r"))
        // With no active network, the refresh is expected to end in refreshError.
        shadowOf(app.getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(null)
        var error = false
        AccessTokenModel().refreshToken(object : RefreshTokenListener {
            override fun refreshSuccess() {}
            override fun refreshError() { error = true }
        })
        assertTrue(waitFor { error })
    }

    @Test
    fun signUpChecksPasswordAndTakenNameThenLogsIn() {
        val taken = unique("t")
        account(taken)
        val a = launch(SignUpActivity::class.java)
        a.type(R.id.edt_email, taken)
        a.type(R.id.edt_password, "ab")
        a.tap(R.id.tv_sign_up)
        // A two-character password is caught at once, with no request and no waiting.
        assertEquals(a.getString(R.string.password_is_error), a.error(R.id.layout_password))
        a.type(R.id.edt_password, pw)
        a.tap(R.id.tv_sign_up)
        // The server's taken-name answer appears as the e-mail field's error.
        assertTrue(waitFor { a.error(R.id.layout_email) == "user already exists" })
        val name = unique("s")
        a.type(R.id.edt_email, name)
        a.tap(R.id.tv_sign_up)
        assertTrue(waitFor { a.isFinishing })
        assertEquals(name, UserInfoRepository().queryUserInfo()?.user_name)
        assertEquals("EMAIL_LOGIN", loginType())
        // Me tab → log-in → Email login → Sign up → Facebook, Google, Twitter, each after a log-out, then Facebook again (1006: its account exists)
        val main = meTab()
        val ids = mutableMapOf<String, Int?>()
        // getOrPut stores the id on a platform's first pass and compares on later ones, so the
        // second Facebook pass must get the same user_id as the first.
        for ((id, platform) in listOf(R.id.sl_facebook to "facebook", R.id.sl_google to "google", R.id.sl_twitter to "twitter", R.id.sl_facebook to "facebook")) {
            // Logging out makes the Me header show the hint meLogIn waits for; on the first pass
            // this logs out the user just signed up.
            logOut()
            val code = meLogIn(main)
            code.tap(R.id.tv_login_email)
            val email = code.next(EmailLoginActivity::class.java)
            email.tap(R.id.tv_go_sign_up)
            val signUp = email.next(SignUpActivity::class.java)
            signUp.tap(id)
            // A platform sign-up must close the whole chain of log-in screens together.
            assertTrue(waitFor { signUp.isFinishing && email.isFinishing && code.isFinishing })
            // The latest dialog opened during this log-in must be closed again.
            assertFalse(ShadowDialog.getLatestDialog().isShowing)
            assertTrue(waitFor { meName(main).text.toString() == "$platform.user" })
            val user = UserInfoRepository().queryUserInfo()!!
            assertEquals("$platform.user@$platform.com", user.user_name)
            assertEquals(ids.getOrPut(platform) { user.user_id }, user.user_id)
        }
    }

    @Test
    fun forgotPasswordSendsMailCodeAndResets() {
        val name = unique("f")
        account(name)
        val a = launch(ForgotPasswordActivity::class.java)
        a.type(R.id.edt_email, "not-an-address")
        a.tap(R.id.tv_send_code)
        // A badly formed address is refused at once with a toast, without a request.
        assertEquals(a.getString(R.string.email_format_error), toast())
        a.type(R.id.edt_email, unique("nobody"))
        a.tap(R.id.tv_send_code)
        // An unknown address gets the not-exists toast once the server has answered.
        assertTrue(waitFor { toast() == a.getString(R.string.username_not_exits) })
        a.type(R.id.edt_email, name)
        a.tap(R.id.tv_send_code)
        // While the countdown runs, the button label becomes a seconds count such as 59s.
        assertTrue(waitFor { a.text(R.id.tv_send_code).matches(Regex("\\d+s")) })
        // a tap during the countdown sends no new code
        val sent = server.lastCode("mail:$name")
        a.tap(R.id.tv_send_code)
        idle(500)
        assertEquals(sent, server.lastCode("mail:$name"))
        a.type(R.id.edt_password, "newpw")
        a.type(R.id.edt_repeat_password, "newpx")
        a.tap(R.id.tv_commit)
        // Mismatched passwords are caught locally, before the code is checked.
        assertEquals(a.getString(R.string.twice_pwd_no_equal), toast())
        a.type(R.id.edt_repeat_password, "newpw")
        a.type(R.id.edt_verification_code, "x")
        a.tap(R.id.tv_commit)
        assertTrue(waitFor { toast() == a.getString(R.string.verification_code_error) })
        a.type(R.id.edt_verification_code, server.lastCode("mail:$name"))
        a.tap(R.id.tv_commit)
        assertTrue(waitFor { a.isFinishing })
        assertEquals(a.getString(R.string.reset_pwd_success_txt), toast())
        // Logging in with the new password shows the reset took effect.
        emailLogin(name, "newpw")
        assertTrue(waitFor { loggedIn() })
    }

    @Test
    fun qqLoginSignsInWithTheQQAccount() {
        val main = meTab()
        val login = meLogIn(main)
        login.tap(R.id.tv_login_qq)
        val qq = login.next(QQLoginActivity::class.java)
        // The QQ screen logs in and finishes by itself, closing the code screen as well.
        assertTrue(waitFor { qq.isFinishing && login.isFinishing })
        assertTrue(waitFor { meName(main).text.toString() == "qq.user" })
        // The stored user name uses the QQ.com domain, spelt with capitals.
        assertEquals("qq.user@QQ.com", UserInfoRepository().queryUserInfo()?.user_name)
        assertEquals("QQ_LOGIN", loginType())
    }

    @Test
    fun unreachedLoginScreensWorkWhenStarted() {
        val home = launch(LoginHomeActivity::class.java)
        // The log-in home's second tab is the e-mail one.
        assertEquals(home.getString(R.string.email_login_title), home.findViewById<TabLayout>(R.id.tab_layout).getTabAt(1)!!.text)
        // The code-login fragment must have created its view, not merely be attached.
        assertTrue(home.supportFragmentManager.fragments.any { it is CodeLoginFragment && it.view != null })
        val name = unique("l")
        account(name)
        val a = launch(LoginActivity::class.java)
        a.type(R.id.edt_email, name)
        a.type(R.id.edt_password, "wrong")
        a.tap(R.id.tv_login)
        // This screen shows the credential error on the password field rather than in a toast.
        assertTrue(waitFor { a.error(R.id.layout_password) == "wrong user name or password" })
        a.type(R.id.edt_password, pw)
        a.tap(R.id.tv_login)
        // Success closes this screen and the log-in home opened before it.
        assertTrue(waitFor { a.isFinishing && home.isFinishing })
        assertEquals("EMAIL_LOGIN", loginType())
    }

    @Test
    fun settingsShowEmailRowsAboutAndLogOut() {
        loggedInByEmail(unique("g"))
        // Kept so that after log-out the test can show the server no longer accepts it.
        val token = TusSp.tusSp.getStringValue("SP_ASSESS_TOKEN", "")
        val s = launch(SettingActivity::class.java)
        idle(300)
        // The version row reads V, the version name and the version code in brackets, e.g. V1.2
        // (12).
        assertTrue(s.text(R.id.tv_app_version).matches(Regex("V.+ \\(\\d+\\)")))
        assertTrue(s.shown(R.id.tv_change_password))
        // An e-mail user without a phone sees the bind-phone label.
        assertEquals(s.getString(R.string.bind_phone), s.text(R.id.tv_bind_phone))
        s.tap(R.id.tv_change_password)
        s.opens(ChangePasswordActivity::class.java)
        s.tap(R.id.tv_about)
        s.opens(AboutActivity::class.java)
        s.tap(R.id.tv_rate_and_review)
        // Rate-and-review opens the store page for this package through a market: URI.
        assertEquals("market://details?id=${s.packageName}", nextStarted(s)!!.dataString)
        s.tap(R.id.tv_send_feedback)
        // Feedback goes through a chooser rather than a single fixed app.
        assertEquals(Intent.ACTION_CHOOSER, nextStarted(s)!!.action)
        s.tap(R.id.tv_help)
        s.opens(WebActivity::class.java)
        val about = launch(AboutActivity::class.java)
        about.tap(R.id.tv_privacy_policy)
        about.opens(WebActivity::class.java)
        s.tap(R.id.tv_log_out)
        assertTrue(waitFor { s.isFinishing })
        assertFalse(loggedIn())
        // The token is cleared just after the screen closes, hence a second wait.
        assertTrue(waitFor { TusSp.tusSp.getStringValue("SP_ASSESS_TOKEN", "") == "" })
        // Sent straight to the test server, the old token must now get 401 in the response body.
        val c = URL("http://127.0.0.1:18080/user/d/p").openConnection()
        c.setRequestProperty("Authorization", "Bearer $token")
        assertTrue(c.getInputStream().reader().readText().contains("401"))
    }

    @Test
    fun changePasswordChecksInputAndOldPassword() {
        loggedInByEmail(unique("c"))
        val a = launch(ChangePasswordActivity::class.java)
        a.type(R.id.edt_old_password, "wrong")
        a.type(R.id.edt_new_password, "ab")
        a.tap(R.id.tv_commit)
        // Length is checked first, even though the old password is also wrong here.
        assertEquals(a.getString(R.string.pwd_length_error), toast())
        a.type(R.id.edt_new_password, "newpw")
        a.type(R.id.edt_repeat_password, "other")
        a.tap(R.id.tv_commit)
        assertEquals(a.getString(R.string.passwrod_inconformity), toast())
        a.type(R.id.edt_repeat_password, "newpw")
        a.tap(R.id.tv_commit)
        // The request goes out only once both new passwords are valid and match; the server then
        // refuses the wrong old one.
        assertTrue(waitFor { toast() == a.getString(R.string.old_password_error) })
        a.type(R.id.edt_old_password, pw)
        a.tap(R.id.tv_commit)
        assertTrue(waitFor { a.isFinishing })
        assertEquals(a.getString(R.string.update_succeed), toast())
    }

    @Test
    fun bindPhoneSendsSmsAndBindsTheNumber() {
        loggedInByEmail(unique("b"))
        val s = launch(SettingActivity::class.java)
        idle(300)
        s.tap(R.id.tv_bind_phone)
        // opens checks only the intent, so the screen is launched separately below.
        s.opens(BindPhoneActivity::class.java)
        val a = launch(BindPhoneActivity::class.java)
        // On this screen the phone number goes into the field whose id is edt_email.
        a.type(R.id.edt_email, "1390")
        a.tap(R.id.tv_send_code)
        // Four digits are refused locally with a toast.
        assertEquals("请输入正确的手机号", toast())
        val tel = phone()
        a.type(R.id.edt_email, tel)
        a.tap(R.id.tv_send_code)
        assertTrue(waitFor { a.text(R.id.tv_send_code).matches(Regex("\\d+s")) })
        // a tap during the countdown sends no new code
        val code = server.lastCode("sms:$tel")
        a.tap(R.id.tv_send_code)
        idle(500)
        // The same recorded code shows that no second SMS went out.
        assertEquals(code, server.lastCode("sms:$tel"))
        a.tap(R.id.tv_login)
        // An empty code is refused before any request.
        assertEquals("验证码不能为空", toast())
        a.type(R.id.edt_verification_code, wrong(code))
        a.tap(R.id.tv_login)
        assertTrue(waitFor { toast() == "wrong code" })
        a.type(R.id.edt_verification_code, code)
        a.tap(R.id.tv_login)
        assertTrue(waitFor { a.isFinishing })
        // Binding succeeds with a toast and the screen closes.
        assertEquals("绑定成功", toast())
    }
}
