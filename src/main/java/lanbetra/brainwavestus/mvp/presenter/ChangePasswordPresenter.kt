/*
 * Sends a password change through ChangePasswordModel and reports the outcome to
 * ChangePasswordView as failure, server error or success.
 */
package lanbetra.brainwavestus.mvp.presenter

import com.lanbetra.baselibrary.mvp.BasePresenter
import com.lanbetra.baselibrary.net.HttpCallback

import lanbetra.brainwavestus.mvp.model.ChangePasswordModel
import lanbetra.brainwavestus.mvp.view.ChangePasswordView

class ChangePasswordPresenter : BasePresenter<ChangePasswordView>() {
    private val changePasswordMode by lazy { ChangePasswordModel() }

    fun changePassword(oldPassword: String,newPassword: String) {
        changePasswordMode.changePassword(oldPassword, newPassword, object : HttpCallback<String>() {
            override fun onFailure() {
                view?.onFailure()
            }

            override fun onError(code: Int, message: String) {
                // The server's code and message are passed through unchanged for the view to show.
                view?.onError(code,message)
            }

            // The String payload is ignored; only the fact of success reaches the view.
            override fun onSuccess(t: String) {
                view?.onChangeSuccess()
            }
        })
    }
}
