/*
 * Requests an SMS verification code for a phone number and reports the result to CodeLoginView.
 */
package lanbetra.brainwavestus.mvp.presenter

import com.lanbetra.baselibrary.mvp.BasePresenter
import com.lanbetra.baselibrary.net.HttpCallback

import lanbetra.brainwavestus.bean.SendSMS
import lanbetra.brainwavestus.mvp.model.LoginModel
import lanbetra.brainwavestus.mvp.view.CodeLoginView

class CodeLoginPresenter : BasePresenter<CodeLoginView>() {
    private val loginModel by lazy { LoginModel() }

    fun sendSMS(tel: String) {
        // Success passes the SendSMS body to the view; server errors go to senSMSError with their
        // code and message.
        loginModel.sendSMS(tel, object : HttpCallback<SendSMS>() {
            override fun onFailure() {
                view?.onFailure()
            }

            override fun onSuccess(t: SendSMS) {
                view?.sendSMSSuccess(t)
            }

            override fun onError(code: Int, message: String) {
                view?.senSMSError(code,message)
            }

        })
    }
}
