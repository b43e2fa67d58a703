/*
 * Runs a password-reset screen where the user first asks for an emailed verification code and then
 * submits the email, that code and a new password typed twice. Taps arrive in onClickView, which
 * checks the input locally, shows the loading dialog and passes the request to the presenter. The
 * presenter answers through the ForgotPasswordView callbacks, and every one shown here dismisses
 * that dialog. A successful code request starts a 60-second countdown on the send button, and
 * isSendCode blocks further requests until the countdown finishes.
 */
package lanbetra.brainwavestus.ui.activity

import android.os.CountDownTimer
import android.text.TextUtils
import android.view.View

import androidx.core.content.ContextCompat

import com.lanbetra.baselibrary.mvp.BaseMvpActivity

import lanbetra.brainwavestus.R
import lanbetra.brainwavestus.mvp.presenter.ForgotPasswordPresenter
import lanbetra.brainwavestus.mvp.view.ForgotPasswordView
import lanbetra.brainwavestus.ui.dialog.LoadingDialog
import lanbetra.brainwavestus.utils.ToastUtils
import lanbetra.brainwavestus.utils.emailCheck

import kotlinx.android.synthetic.main.activity_forgot_password.*

class ForgotPasswordActivity :  BaseMvpActivity<ForgotPasswordView, ForgotPasswordPresenter>(),ForgotPasswordView{


    private val loadingDialog: LoadingDialog by lazy {
        LoadingDialog(this)
    }
    // True while the countdown runs: each tick sets it and onFinish clears it.
    private var isSendCode = false

    private val countDownTimer by lazy {
        // Lasts 60,000 ms and ticks every 1,000 ms. The label uses integer division, so 59,500 ms
        // left shows as "59s".
        object : CountDownTimer(60 * 1000, 1000){
            /**
             * Puts back the button's original text, background and text colour, so it can be
             * tapped to send again.
             */
            override fun onFinish() {
                isSendCode = false
                tv_send_code.text = getString(R.string.send_title)
                tv_send_code.setBackgroundResource(R.drawable.button_select_round_4dp_bg)
                tv_send_code.setTextColor(ContextCompat.getColor(this@ForgotPasswordActivity, R.color.button_tv_select_color))
            }

            /**
             * Greys the button and shows the whole seconds left on each tick.
             */
            override fun onTick(millisUntilFinished: Long) {
               isSendCode = true
                tv_send_code.setBackgroundResource(R.drawable.button_normal_gray_round_4dp_bg)
                tv_send_code.text = "${millisUntilFinished / 1000}s"
                tv_send_code.setTextColor(ContextCompat.getColor(this@ForgotPasswordActivity, R.color.button_normal_tv_gray_color))
            }

        }
    }

    override fun createPresenter(): ForgotPasswordPresenter {
        return ForgotPasswordPresenter()
    }

    // Codes 1035, 1037 and 1038 each get their own message. Code 1039 and any unlisted code share
    // the reset-failed message.
    override fun forgetError(errorCode: Int, message: String) {
        loadingDialog.dismiss()
        when(errorCode){
            1035 -> {
                ToastUtils.showLongToast(this,getString(R.string.username_not_exits))
            }
            1037->{
                ToastUtils.showLongToast(this,getString(R.string.verification_code_error))
            }
            1038->{
                ToastUtils.showLongToast(this,getString(R.string.verification_code_expiration))
            }
            1039->{
               ToastUtils.showLongToast(this,getString(R.string.reset_pwd_failed))
            }
            else -> {
                ToastUtils.showLongToast(this,getString(R.string.reset_pwd_failed))
            }
        }
    }

    override fun forgetSuccess() {
        loadingDialog.dismiss()
        ToastUtils.showLongToast(this,getString(R.string.reset_pwd_success_txt))
        finish()
    }

    // Generic failures only close the dialog and show no toast.
    override fun onError(errorCode: Int, errorMsg: String) {
        loadingDialog.dismiss()
    }

    override fun onFailure() {
        loadingDialog.dismiss()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancelling stops later ticks or onFinish from updating the button after the screen is
        // gone.
        countDownTimer.cancel()
    }

    // Only 1035 produces a toast; any other code just closes the dialog.
    override fun sendCodeError(errorCode: Int) {
        loadingDialog.dismiss()
        if (errorCode == 1035){
            ToastUtils.showLongToast(this,getString(R.string.username_not_exits))
        }
    }

    override fun sendCodeSuccess() {
        loadingDialog.dismiss()
        // A tap during the countdown requests no code; this flag also keeps the running timer
        // from restarting.
        if (!isSendCode){
            countDownTimer.start()
        }
    }

    override fun getLayoutId() = R.layout.activity_forgot_password

    override fun initView() {
        super.initView()
        tv_title.text = getString(R.string.forgot_password)
    }

    override fun onClickView(view: View?) {
        // A null view matches no branch, so nothing happens.
        when (view?.id) {
            R.id.fl_back-> {
                finish()
            }
            R.id.tv_send_code->{
                // While the countdown runs a tap sends nothing.
                if (isSendCode) return
                val email = edt_email.text.toString()
                // A code is requested only for an address that emailCheck accepts.
                if (emailCheck(email)){
                    presenter?.sendCode(email)
                    loadingDialog.show()
                }else{
                    ToastUtils.showLongToast(this,getString(R.string.email_format_error))
                }
            }
            R.id.tv_commit->{
                val email = edt_email.text.toString()
                val pwd = edt_password.text.toString()
                val repeatPwd = edt_repeat_password.text.toString()
                val code = edt_verification_code.text.toString()

                // The checks run in order and the first failure returns with a single toast. For
                // example, a password of "ab" fails the length check even if the repeat differs.
                // The email is not checked on this path.
                if (TextUtils.isEmpty(pwd)){
                    ToastUtils.showLongToast(this,getString(R.string.input_new_pwd_txt))
                    return
                }
                if (TextUtils.isEmpty(repeatPwd)){
                    ToastUtils.showLongToast(this,getString(R.string.input_new_pwd_twice))
                    return
                }
                if (pwd.length<3){
                    ToastUtils.showLongToast(this,getString(R.string.pwd_length_error))
                    return
                }

                if (pwd != repeatPwd){
                    ToastUtils.showLongToast(this,getString(R.string.twice_pwd_no_equal))
                    return
                }

                if (TextUtils.isEmpty(code)){
                    ToastUtils.showLongToast(this,getString(R.string.input_email_code))
                    return
                }
                // This is reached only when every check passed. forgetSuccess or forgetError will
                // later dismiss the dialog.
                loadingDialog.show()
                presenter?.forgotPassword(email,code,pwd)
            }
        }
    }

    override fun initData() {

    }

    override fun initListener() {
        fl_back.setOnClickListener(this)
        tv_send_code.setOnClickListener(this)
        tv_commit.setOnClickListener(this)
    }
}
