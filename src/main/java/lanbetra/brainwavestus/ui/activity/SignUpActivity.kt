/*
 * Runs the sign-up screen: email and password registration plus Google, Facebook and Twitter login
 * through loginOptions, which reports back through the LoginListener callbacks. Text watchers on
 * both fields keep the sign-up button's style in step with whether both fields hold text. A click
 * on sign-up shows the loading dialog and hands the fields to the presenter. Every presenter or
 * login callback dismisses that dialog. The screen adds itself to LoginActivityCollector in
 * initView and removes itself in onDestroy, so a successful userInfo can close it along with the
 * other collected screens.
 */
package lanbetra.brainwavestus.ui.activity

import android.content.Intent
import android.graphics.Paint
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import com.lanbetra.baselibrary.mvp.BaseMvpActivity
import lanbetra.brainwavestus.R
import lanbetra.brainwavestus.bean.TokenBean
import lanbetra.brainwavestus.bean.UserInfo
import lanbetra.brainwavestus.bean.UserStatusBean
import lanbetra.brainwavestus.mvp.presenter.SignUpPresenter
import lanbetra.brainwavestus.mvp.view.SignUpView
import lanbetra.brainwavestus.ui.dialog.LoadingDialog
import lanbetra.brainwavestus.utils.LoginActivityCollector
import lanbetra.brainwavestus.utils.TusSp
import lanbetra.brainwavestus.utils.ToastUtils
import lanbetra.brainwavestus.utils.changeErrorStatus
import lanbetra.brainwavestus.utils.checkInputEmpty
import lanbetra.brainwavestus.utils.jumpLoginActivity
import lanbetra.brainwavestus.utils.login.LoginListener
import lanbetra.brainwavestus.utils.login.loginOptions
import lanbetra.brainwavestus.viewmodel.getUserStatusViewModel
import kotlinx.android.synthetic.main.activity_sign_up.*
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.jetbrains.anko.textColorResource

class SignUpActivity : BaseMvpActivity<SignUpView, SignUpPresenter>(), SignUpView,
    LoginListener {
    /**
     * True while the sign-up button shows its selected style, so changeButtonBg restyles only when
     * the state flips rather than on every keystroke.
     */
    private var buttonBgIsSelect = false
    override fun initView() {
        super.initView()
        LoginActivityCollector.addActivity(this);
        tv_go_login.paint.flags = Paint.UNDERLINE_TEXT_FLAG
        tv_go_login.paint.isAntiAlias = true
    }

    override fun onClickView(v: View?) {
        when (v?.id) {
            R.id.tv_go_login -> {
                jumpLoginActivity(this)
            }
            R.id.iv_close -> {
                finish()
            }
            R.id.tv_sign_up -> {
                // The length check runs before the empty checks, so an empty password (length 0)
                // shows password_is_error here instead of password_is_null.
                if (!checkPasswordFormat()) {
                    val error = getString(R.string.password_is_error)
                    changeErrorStatus(true, layout_password, error)
                    return
                }

                if (checkPassword() && checkEmail()) {
                    // The dialog stays up until userInfo, onError, onFailure or onSignUpError
                    // dismisses it.
                    loadingDialog.show()
                    presenter?.signUp(this, edt_email.text.toString(), edt_password.text.toString())
                }

            }
            R.id.sl_google -> {
                // Unlike the Facebook and Twitter branches, Google shows no dialog here; it
                // appears only once onLoginSuccess(userName, platform, nickName) fires.
                loginOptions("GOOGLE", this, this)
            }
            R.id.sl_facebook -> {
                loginOptions("FACEBOOK", this, this)
                // The isShowing guard avoids calling show on a dialog that is already visible.
                if (!loadingDialog.isShowing) loadingDialog.show()
            }
            R.id.sl_twitter -> {
                loginOptions("TWITTER", this, this)
                if (!loadingDialog.isShowing) loadingDialog.show()
            }
        }
    }


    /**
     * Created on first use, which is the first show or dismiss call.
     */
    private val loadingDialog: LoadingDialog by lazy {
        LoadingDialog(
            this
        )
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_sign_up
    }

    override fun initData() {
    }

    override fun initListener() {
        tv_go_login.setOnClickListener(this)
        iv_close.setOnClickListener(this)
        edt_email.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // The error shows only while the field is empty and clears as soon as it has text
                // again.
                val isEmty = TextUtils.isEmpty(edt_email.text.toString())
                val error = getString(R.string.email_is_null)
                changeErrorStatus(isEmty, layout_email, error)
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Runs on every edit, so the button style tracks each change to either field.
                changeButtonBg()
            }
        })
        edt_password.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                val isEmpty = TextUtils.isEmpty(edt_password.text.toString())
                var err = getString(R.string.password_is_null)
                changeErrorStatus(isEmpty, layout_password, err)
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                changeButtonBg()
            }
        })
        tv_sign_up.setOnClickListener(this)
        sl_google.setOnClickListener(this)
        sl_facebook.setOnClickListener(this)
        sl_twitter.setOnClickListener(this)
    }

    override fun createPresenter(): SignUpPresenter {
        return SignUpPresenter()
    }

    override fun userInfo(userInfo: UserInfo) {
        // Records that the session came from email login before login status is posted through the
        // shared view model.
        TusSp.tusSp.saveStringToSp("SP_LOGIN_TYPE", "EMAIL_LOGIN")
        userStatusViewMode.userLoginStatusLiveData.postValue(UserStatusBean(true))
        loadingDialog.dismiss()
        // Closes every activity registered in the collector, this one included.
        LoginActivityCollector.finishAll()
    }

    override fun onError(errorCode: Int, errorMsg: String) {
        loadingDialog.dismiss()
    }

    override fun onFailure() {
        loadingDialog.dismiss()
    }

    override fun onSignUpError(code: Int, message: String) {
        loadingDialog.dismiss()
        when (code) {
            // Only codes 1008 and 1006 put the server message under the email field; any other
            // code just ends the loading state.
            1008, 1006 -> {
                changeErrorStatus(true, layout_email, message)
            }
        }
    }

    /**
     * Example: email "a" and password "b" give two non-empty fields, so with the flag false the
     * button turns clickable and selected; clearing the email afterwards turns it back to normal.
     */
    private fun changeButtonBg() {
        if (checkPassword() && checkEmail()) {
            if (!buttonBgIsSelect) {
                buttonBgIsSelect = true
                tv_sign_up.isClickable = true
                tv_sign_up.setBackgroundResource(R.drawable.button_select_bg)
                tv_sign_up.textColorResource = R.color.button_tv_select_color
            }
        } else {
            if (buttonBgIsSelect) {
                buttonBgIsSelect = false
                tv_sign_up.isClickable = false
                tv_sign_up.setBackgroundResource(R.drawable.button_normal_bg)
                tv_sign_up.textColorResource = R.color.button_tv_normal_color
            }
        }
    }

    private fun checkPassword(): Boolean {
        return !checkInputEmpty(edt_password.text.toString())
    }

    private fun checkEmail(): Boolean {
        return !checkInputEmpty(edt_email.text.toString())
    }

    /**
     * 验证密码格式
     */
    private fun checkPasswordFormat(): Boolean {
        // Example: "ab" has length 2 and fails, "abcdefghij" has length 10 and passes, and an
        // 11-character password fails.
        val len = edt_password.text.length
        return len in 3..10
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onDestroy() {
        super.onDestroy()
        LoginActivityCollector.removeActivity(this);
    }

    /**
     * Built lazily, so the view model is first fetched when userInfo posts the login status.
     */
    private val userStatusViewMode by lazy {
        getUserStatusViewModel(
            application, this
        )
    }

    override fun onLoginCancel() {
        // The dismiss runs on the main dispatcher, so the dialog is touched from the UI thread
        // whatever thread delivers this callback.
        GlobalScope.launch(Dispatchers.Main) {
            if (loadingDialog.isShowing) loadingDialog.dismiss()
        }
        ToastUtils.showShortToastBottom(applicationContext, getString(R.string.google_sign_in_cancel))
    }

    override fun onLoginError(code: Int, message: String) {
        loadingDialog.dismiss()
    }

    override fun onLoginFailure() {
        GlobalScope.launch(Dispatchers.Main) {
            if (loadingDialog.isShowing) loadingDialog.dismiss()

        }
        ToastUtils.showShortToastBottom(applicationContext, getString(R.string.no_net))
    }

    override fun onLoginSuccess(token: TokenBean) {
        // A token login goes on to load the user's info through the presenter.
        presenter?.getUserInfo(this)
    }

    override fun onLoginSuccess(userName: String, platform: String, nickName: String) {
        // Shows the dialog on the main dispatcher, which covers the Google path that did not show
        // it at click time.
        GlobalScope.launch(Dispatchers.Main) {
            if (!loadingDialog.isShowing) loadingDialog.show()
        }
        // The nick name comes before the user name in the presenter call, the reverse of this
        // callback's parameter order.
        presenter?.quickLogin(this, nickName, userName, "0000", platform)
    }

    override fun onLoginError(errorCode: Int) {
        GlobalScope.launch(Dispatchers.Main) {
            if (loadingDialog.isShowing) loadingDialog.dismiss()
        }
        // Only code 1 (timeout) and code 2 (invalid account) show a toast; other codes only
        // dismiss the dialog.
        when (errorCode) {
            1 -> {
                ToastUtils.showShortToastBottom(
                    applicationContext,
                    getString(R.string.google_sign_in_time_out)
                )
            }
            2 -> {
                ToastUtils.showShortToastBottom(
                    applicationContext,
                    getString(R.string.google_sign_in_invalid_account)
                )
            }
        }
    }

}
