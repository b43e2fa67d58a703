/*
 * Drives the sign-in screen for email and for Google, Facebook and Twitter. Text watchers on the
 * email and password fields update field error hints and the login button's style. Tapping login
 * hands the credentials to the presenter's login, whose loginSuccess callback then asks for user
 * info. Social icons go through loginOptions, whose onLoginSuccess calls the presenter's
 * quickLogin. One lazily built loading dialog is shared by every path: success in userInfo closes
 * the screen, and the failure, error and cancel callbacks dismiss the dialog.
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
import lanbetra.brainwavestus.mvp.presenter.LoginPresenter
import lanbetra.brainwavestus.mvp.view.LoginView
import lanbetra.brainwavestus.ui.dialog.LoadingDialog
import lanbetra.brainwavestus.utils.LoginActivityCollector
import lanbetra.brainwavestus.utils.ToastUtils
import lanbetra.brainwavestus.utils.TusSp
import lanbetra.brainwavestus.utils.changeErrorStatus
import lanbetra.brainwavestus.utils.checkInputEmpty
import lanbetra.brainwavestus.utils.login.LoginListener
import lanbetra.brainwavestus.utils.login.loginOptions
import lanbetra.brainwavestus.viewmodel.getUserStatusViewModel
import kotlinx.android.synthetic.main.activity_login.*
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.jetbrains.anko.setTextColorResource

class LoginActivity : BaseMvpActivity<LoginView, LoginPresenter>(), LoginView, LoginListener {

    /**
     * Built on first use and reused, so the isShowing checks in the social callbacks all refer to
     * the same dialog instance.
     */
    private val loadingDialog by lazy {
        LoadingDialog(this)
    }

    override fun getLayoutId() = R.layout.activity_login

    override fun initData() {

    }

    override fun createPresenter() = LoginPresenter()

    override fun initView() {
        super.initView()
        tv_go_sign_up.paint.flags = Paint.UNDERLINE_TEXT_FLAG
        tv_go_sign_up.paint.isAntiAlias = true
    }

    /**
     * Remembers which style the login button has, so the background and text colour are only reset
     * when the state actually flips, not on every keystroke.
     */
    private var buttonBgIsSelect = false
    /**
     * Applies the selected style when checkInputEmpty returns false for the current email and
     * password, and the normal style otherwise.
     */
    private fun changeButtonBg() {
        val inputs = arrayOf(edt_email.text.toString(), edt_password.text.toString())
        if (!checkInputEmpty(*inputs)) {
            if (!buttonBgIsSelect) {
                buttonBgIsSelect = true
                tv_login.setBackgroundResource(R.drawable.button_select_bg)
                tv_login.setTextColorResource(R.color.button_tv_select_color)
            }
        } else {
            if (buttonBgIsSelect) {
                buttonBgIsSelect = false
                tv_login.setBackgroundResource(R.drawable.button_normal_bg)
                tv_login.setTextColorResource(R.color.button_tv_normal_color)
            }
        }
    }

    override fun onClickView(view: View?) {
        when (view?.id) {
            R.id.tv_go_sign_up -> {
                startActivityForRight(true, Intent(this, SignUpActivity::class.java))
            }
            R.id.iv_close -> finish()
            R.id.tv_login -> {
                // Uses the same check as changeButtonBg, so a tap on a button in its normal style
                // does nothing and no dialog appears.
                val inputs = arrayOf(edt_email.text.toString(), edt_password.text.toString())
                if (!checkInputEmpty(*inputs)) {
                    loadingDialog.show()
                    presenter?.login(edt_email.text.toString(), edt_password.text.toString())
                }
            }
            R.id.sl_google -> {
                // Unlike Facebook and Twitter, no dialog is shown here; for Google it first
                // appears in onLoginSuccess.
                loginOptions("GOOGLE", this, this)
            }
            R.id.sl_facebook -> {
                loginOptions("FACEBOOK", this, this)
                if (!loadingDialog.isShowing) {
                    loadingDialog.show()
                }
            }
            R.id.sl_twitter -> {
                loginOptions("TWITTER", this, this)
                if (!loadingDialog.isShowing) {
                    loadingDialog.show()
                }
            }
            R.id.tv_forgot_password -> {
                startActivity(Intent(this, ForgotPasswordActivity::class.java))
            }
        }

    }

    override fun initListener() {
        tv_go_sign_up.setOnClickListener(this)
        iv_close.setOnClickListener(this)
        // afterTextChanged shows or clears the empty-field error for this field, while
        // onTextChanged refreshes the shared button style.
        edt_email.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                changeErrorStatus(TextUtils.isEmpty(edt_email.text.toString()), layout_email, getString(R.string.email_is_null))
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                changeButtonBg()
            }

        })
        edt_password.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                changeErrorStatus(TextUtils.isEmpty(edt_password.text.toString()), layout_password, getString(R.string.password_is_null))
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                changeButtonBg()
            }
        })
        tv_login.setOnClickListener(this)
        sl_google.setOnClickListener(this)
        sl_facebook.setOnClickListener(this)
        sl_twitter.setOnClickListener(this)
        tv_forgot_password.setOnClickListener(this)
    }

    /**
     * The token itself is not used here; the loading dialog stays up until the user-info request
     * ends in userInfo, onFailure or onError.
     */
    override fun loginSuccess(tokenBean: TokenBean) {
        presenter?.getUserInfo(this)
    }

    override fun onFailure() {
        loadingDialog.dismiss()
    }

    /**
     * Any server error message is shown under the password field, whatever errorCode is.
     */
    override fun onError(errorCode: Int, errorMsg: String) {
        changeErrorStatus(true, layout_password, errorMsg)
        loadingDialog.dismiss()
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    /**
     * Records the email login type before posting the logged-in status, then dismisses the dialog
     * before closing the collected login activities and this one. Closing first would leave the
     * dialog attached to a finished window.
     */
    override fun userInfo(userInfo: UserInfo) {
        TusSp.tusSp.saveStringToSp("SP_LOGIN_TYPE", "EMAIL_LOGIN")
        // postValue rather than setValue, so the status can be posted from any thread.
        userStatusViewModel.userLoginStatusLiveData.postValue(UserStatusBean(true))
        loadingDialog.dismiss()
        LoginActivityCollector.finishAll()
        finish()
    }

    /**
     * Built on first access, which happens in userInfo after the activity has its application.
     */
    private val userStatusViewModel by lazy {
        getUserStatusViewModel(application, this)
    }

    /**
     * The dialog is shown through a main-dispatcher coroutine, so this callback may arrive on any
     * thread, while quickLogin runs on the caller's thread.
     */
    override fun onLoginSuccess(userName: String, platform: String, nickName: String) {
        GlobalScope.launch(Dispatchers.Main) {
            if (!loadingDialog.isShowing) {
                loadingDialog.show()
            }
        }
        presenter?.quickLogin(this, nickName, userName, "0000", platform)
    }

    /**
     * Code 1 shows the timeout message and code 2 the invalid-account message. Any other code only
     * dismisses the dialog, with no toast.
     */
    override fun onLoginError(errorCode: Int) {
        GlobalScope.launch(Dispatchers.Main) {
            if (loadingDialog.isShowing) {
                loadingDialog.dismiss()
            }
        }
        if (errorCode == 1) {
            ToastUtils.showShortToastBottom(applicationContext, getString(R.string.google_sign_in_time_out))
        } else if (errorCode == 2) {
            ToastUtils.showShortToastBottom(applicationContext, getString(R.string.google_sign_in_invalid_account))
        }
    }

    /**
     * Dismisses the dialog and shows the no-network message.
     */
    override fun onLoginFailure() {
        GlobalScope.launch(Dispatchers.Main) {
            if (loadingDialog.isShowing) {
                loadingDialog.dismiss()
            }
        }
        ToastUtils.showShortToastBottom(applicationContext, getString(R.string.no_net))
    }

    /**
     * A cancelled sign-in also dismisses the dialog and shows the cancel message.
     */
    override fun onLoginCancel() {
        GlobalScope.launch(Dispatchers.Main) {
            if (loadingDialog.isShowing) {
                loadingDialog.dismiss()
            }
        }
        ToastUtils.showShortToastBottom(applicationContext, getString(R.string.google_sign_in_cancel))
    }
}
