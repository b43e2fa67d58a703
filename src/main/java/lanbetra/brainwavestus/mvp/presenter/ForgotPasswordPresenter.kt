/*
 * Runs the password reset flow. sendCode asks the model to email a code, and forgotPassword
 * submits the email, that code and the new password. Both report their outcomes through view
 * callbacks, which are skipped when no view is attached.
 */
package lanbetra.brainwavestus.mvp.presenter

import com.lanbetra.baselibrary.mvp.BasePresenter
import com.lanbetra.baselibrary.net.HttpCallback
import lanbetra.brainwavestus.mvp.model.ForgotPasswordModel
import lanbetra.brainwavestus.mvp.view.ForgotPasswordView

class ForgotPasswordPresenter : BasePresenter<ForgotPasswordView>() {

    private val forgotPasswordModel: ForgotPasswordModel by lazy { ForgotPasswordModel() }

    fun forgotPassword(email: String, code: String, password: String) {
        forgotPasswordModel.forgotPassword(email, code, password,object : HttpCallback<String>() {
            override fun onSuccess(t: String) {
                    view?.forgetSuccess()
            }

            override fun onError(code: Int, message: String) {
                view?.forgetError(code,message)
            }

            override fun onFailure() {
                view?.onFailure()
            }
        })
    }

    fun sendCode(email: String) {
        forgotPasswordModel.sendCode(email, object : HttpCallback<String>() {
            override fun onSuccess(t: String) {
                    view?.sendCodeSuccess()
            }

            override fun onError(code: Int, message: String) {
                // Only the error code reaches the view here; the message is dropped, unlike in
                // forgotPassword.
                view?.sendCodeError(code)

            }

            override fun onFailure() {
                view?.onFailure()
            }
        })
    }


}
