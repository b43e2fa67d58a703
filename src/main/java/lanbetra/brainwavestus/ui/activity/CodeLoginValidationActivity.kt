/*
 * Second step of code login. It shows the phone number passed in, waits for the code input to
 * fill, then asks the presenter to log in. On codeLoginSuccess it fetches the user info through
 * UserInfoModel. Only when that succeeds does it store the login type, post a logged-in status to
 * UserStatusLiveData and finish every activity held by LoginActivityCollector. Every error or
 * failure path, from the presenter or the user-info callback, dismisses the shared loading dialog,
 * and codeLoginError also toasts the server message.
 */
package lanbetra.brainwavestus.ui.activity

import android.os.Bundle
import android.view.View
import com.lanbetra.baselibrary.mvp.BaseMvpActivity
import com.lanbetra.baselibrary.net.HttpCallback
import lanbetra.brainwavestus.R
import lanbetra.brainwavestus.bean.TokenBean
import lanbetra.brainwavestus.bean.UserInfo
import lanbetra.brainwavestus.bean.UserStatusBean
import lanbetra.brainwavestus.mvp.model.UserInfoModel
import lanbetra.brainwavestus.mvp.presenter.CodeLoginActivityPresenter
import lanbetra.brainwavestus.mvp.view.CodeLoginActivityView
import lanbetra.brainwavestus.ui.dialog.LoadingDialog
import lanbetra.brainwavestus.utils.LoginActivityCollector
import lanbetra.brainwavestus.utils.ToastUtils
import lanbetra.brainwavestus.utils.TusSp
import lanbetra.brainwavestus.view.codeexittext.VerificationCodeView
import lanbetra.brainwavestus.viewmodel.UserStatusLiveData
import kotlinx.android.synthetic.main.activity_code_login_validation.*

class CodeLoginValidationActivity :
    BaseMvpActivity<CodeLoginActivityView, CodeLoginActivityPresenter>(), CodeLoginActivityView {
    private var phoneNumber = ""
    override fun initData() {
        // The PHONE_NUMBER extra must be present. Assigning a null platform String to this
        // non-null property throws. The same value is what codeLogin sends.
        phoneNumber = intent.getStringExtra("PHONE_NUMBER")
        tv_phone_number.text = phoneNumber
    }

    override fun onClickView(view: View?) {
        when (view?.id) {
            R.id.iv_back -> {
                finish()
            }
        }
    }

    override fun initListener() {
        iv_back.setOnClickListener(this)

        val verificationCodeView: VerificationCodeView = findViewById(R.id.vc_layout)
        verificationCodeView.setInputCompleteListener(object :
            VerificationCodeView.InputCompleteListener {
            override fun inputComplete() {
                // Sends the request only when the entered text length equals etNumber. For
                // example, 6 characters typed against an etNumber of 6 fires it, while 5 does
                // nothing.
                if (verificationCodeView.etNumber == verificationCodeView.inputContent.length) {
                    loadingDialog.show()
                    presenter?.codeLogin(this@CodeLoginValidationActivity, phoneNumber, verificationCodeView.inputContent)
                }
            }

            override fun deleteContent() {

            }
        })
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_code_login_validation
    }
    private val loadingDialog: LoadingDialog by lazy {
        LoadingDialog(this)
    }
    override fun createPresenter(): CodeLoginActivityPresenter {
        return CodeLoginActivityPresenter()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        LoginActivityCollector.addActivity(this)
    }
    override fun onDestroy() {
        super.onDestroy()
        LoginActivityCollector.removeActivity(this)
    }

    override fun codeLoginSuccess(t: TokenBean) {
        // The dialog stays up across this second request, and only the callback below ends the
        // login flow.
        UserInfoModel().getUserInfo(this, userInfoCallback)
    }

    private fun closeActivity() {
        LoginActivityCollector.finishAll()
    }

    override fun onError(errorCode: Int, errorMsg: String) {
        loadingDialog.dismiss()
    }

    // Lazy, so one callback object is reused. Only onSuccess closes the login screens; errors and
    // failures just hide the dialog and leave them open.
    private val userInfoCallback by lazy {
        object : HttpCallback<UserInfo>() {
            override fun onSuccess(t: UserInfo) {
                loadingDialog.dismiss()
                TusSp.getTusSp().saveStringToSp("SP_LOGIN_TYPE", "CODE_LOGIN")
                UserStatusLiveData.instance.postValue(UserStatusBean(true))
                closeActivity()
            }

            override fun onError(code: Int, message: String) {
                loadingDialog.dismiss()
            }

            override fun onFailure() {
                loadingDialog.dismiss()
            }
        }
    }

    override fun onFailure() {
        loadingDialog.dismiss()
    }

    override fun codeLoginError(code: Int, message: String) {
        loadingDialog.dismiss()
        ToastUtils.showLongToastBottom(this,message)
    }
}
