/*
 * Drives phone binding: the view asks for an SMS code through sendSMS, then submits the number and
 * code through bindPhone. Each request goes to a model with an HttpCallback, and the callback
 * routes the outcome to the attached view. Transport failures in both flows share the view's
 * onFailure, while server errors go to flow-specific handlers.
 */
package lanbetra.brainwavestus.mvp.presenter

import com.lanbetra.baselibrary.mvp.BasePresenter
import com.lanbetra.baselibrary.net.HttpCallback

import lanbetra.brainwavestus.bean.BindPhone
import lanbetra.brainwavestus.bean.SendSMS
import lanbetra.brainwavestus.mvp.model.BindPhoneModel
import lanbetra.brainwavestus.mvp.model.LoginModel
import lanbetra.brainwavestus.mvp.view.BindPhoneView

class BindPhonePresenter : BasePresenter<BindPhoneView>() {
    /**
     * Lazy, so each model is built on first use and then reused for every later request from this
     * presenter.
     */
    private val loginModel by lazy {  LoginModel() }
    private val bindPhoneModel by lazy {  BindPhoneModel() }

    /**
     * The three outcomes are kept separate: onFailure takes no arguments, while onError carries
     * the server's code and message to bindPhoneError.
     */
    fun bindPhone(tel: String, code: String) {
        bindPhoneModel.bindPhone(tel,code,object : HttpCallback<BindPhone>() {
            override fun onFailure() {
                // The safe call means that if view is null when the response arrives, the outcome
                // is dropped without error.
                view?.onFailure()
            }

            override fun onError(code: Int, message: String) {
                view?.bindPhoneError(code,message)
            }

            override fun onSuccess(t: BindPhone) {
                view?.bindPhoneSuccess(t)
            }
        })
    }
    /**
     * Uses the same LoginModel SMS request as the code-login screen, but reports to this screen's
     * view.
     */
    fun sendSMS(tel: String) {
        loginModel.sendSMS(tel,object : HttpCallback<SendSMS>() {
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
