/*
 * Lets the user bind a phone number. One button asks the presenter to send a verification code,
 * and another sends the number and code to bind them. Both check the number with checkPhoneNumber
 * first and show a loading dialog while the request is out. The presenter callbacks dismiss the
 * dialog, then either toast the message or act on success. A successful code send starts a
 * 60-second countdown that relabels the send button each second and keeps isSendCode set until
 * onFinish clears it.
 */
package lanbetra.brainwavestus.ui.activity

import android.os.CountDownTimer
import android.text.TextUtils
import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.lanbetra.baselibrary.mvp.BaseMvpActivity

import lanbetra.brainwavestus.R
import lanbetra.brainwavestus.bean.BindPhone
import lanbetra.brainwavestus.bean.SendSMS
import lanbetra.brainwavestus.mvp.presenter.BindPhonePresenter
import lanbetra.brainwavestus.mvp.view.BindPhoneView
import lanbetra.brainwavestus.ui.dialog.LoadingDialog
import lanbetra.brainwavestus.utils.ToastUtils
import lanbetra.brainwavestus.utils.checkPhoneNumber

class BindPhoneActivity : BaseMvpActivity<BindPhoneView, BindPhonePresenter>(), BindPhoneView {
    /**
     * After a failed bind the server message is toasted and the dialog closed, so the screen stays
     * open for another try.
     */
    override fun bindPhoneError(code: Int, message: String) {
        ToastUtils.showLongToast(this,message)
        loadingDialog.dismiss()
    }

    /**
     * The toast is shown after finish(), using this activity as its context.
     */
    override fun bindPhoneSuccess(t: BindPhone) {
        loadingDialog.dismiss()
        finish()
        ToastUtils.showLongToast(this,"绑定成功")
    }

    /**
     * This is true from the first countdown tick until onFinish. The send-code handler and
     * sendSMSSuccess both read it.
     */
    private var isSendCode=false
    override fun initData() {
        findViewById<TextView>(R.id.tv_title).text=getString(R.string.bind_phone)
    }

    override fun onClickView(v: View?) {
        when(v?.id){
            R.id.fl_back->finish()
            R.id.tv_send_code->{
                // While the countdown runs a tap sends nothing.
                if (isSendCode) return
                // The number comes from the edt_email field, the same field the bind branch reads.
                var phoneNumber = findViewById<EditText>(R.id.edt_email).text.toString()
                if (checkPhoneNumber(phoneNumber)) {
                        //发送验证码
                    presenter?.sendSMS(phoneNumber)
                    loadingDialog.show()
                } else {
                    ToastUtils.showLongToast(this, "请输入正确的手机号")
                }

            }
            R.id.tv_login->{
                val phoneNumber = findViewById<EditText>(R.id.edt_email).text.toString()
                val code = findViewById<EditText>(R.id.edt_verification_code).text.toString()
                // The number is checked before the code, so a bad number with an empty code only
                // shows the number message.
                if (checkPhoneNumber(phoneNumber)) {
                    if (TextUtils.isEmpty(code)) {
                        ToastUtils.showLongToast(this, "验证码不能为空")
                    } else {
                        //绑定手机号
                        presenter?.bindPhone(phoneNumber,code)
                        loadingDialog.show()
                    }
                }else{
                    ToastUtils.showLongToast(this, "请输入正确的手机号")
                }
            }
        }
    }



    override fun initListener() {
        findViewById<TextView>(R.id.tv_send_code).setOnClickListener(this)
        findViewById<FrameLayout>(R.id.fl_back).setOnClickListener(this)
        findViewById<TextView>(R.id.tv_login).setOnClickListener(this)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_bind_phone
    }

    override fun createPresenter(): BindPhonePresenter {
        return BindPhonePresenter()
    }

    /**
     * Both requests share this one dialog, which is created on first use.
     */
    private val loadingDialog by lazy { LoadingDialog(this) }

    /**
     * The countdown runs for 60000 ms with 1000 ms ticks. The label shows the whole seconds left,
     * for example 59999 ms becomes 59s, until onFinish restores the send text and colours.
     */
    private val countDownTimer by lazy {
        object : CountDownTimer(60000, 1000) {
            override fun onFinish() {
                isSendCode = false
                findViewById<TextView>(R.id.tv_send_code).text = getString(R.string.send_title)
                findViewById<TextView>(R.id.tv_send_code).setBackgroundResource(R.drawable.button_select_round_4dp_bg)
                findViewById<TextView>(R.id.tv_send_code).setTextColor(ContextCompat.getColor(this@BindPhoneActivity, R.color.button_tv_select_color))
            }

            override fun onTick(millisUntilFinished: Long) {
                // The flag is set on each tick, not at start(), so it only becomes true once the
                // first tick runs.
                isSendCode = true
                findViewById<TextView>(R.id.tv_send_code).setBackgroundResource(R.drawable.button_normal_gray_round_4dp_bg)
                findViewById<TextView>(R.id.tv_send_code).text = (millisUntilFinished / 1000).toString() + "s"
                findViewById<TextView>(R.id.tv_send_code).setTextColor(ContextCompat.getColor(this@BindPhoneActivity, R.color.button_normal_tv_gray_color))
            }
        }
    }

    override fun onError(errorCode: Int, errorMsg: String) {

    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancelling stops further ticks from touching views. If the timer was never started,
        // reading the lazy property creates it here.
        countDownTimer.cancel()
    }

    /**
     * On a generic failure only the dialog is closed, and no message is shown.
     */
    override fun onFailure() {
        loadingDialog.dismiss()
    }

    override fun senSMSError(code: Int, message: String) {
        ToastUtils.showLongToast(this, message)
        loadingDialog.dismiss()
    }

    override fun sendSMSSuccess(t: SendSMS) {
        loadingDialog.dismiss()
        // isSendCode is true while the countdown runs, so a success that arrives then does not
        // restart the timer mid-count.
        if (!isSendCode) {
            countDownTimer.start()
        }
    }
}
