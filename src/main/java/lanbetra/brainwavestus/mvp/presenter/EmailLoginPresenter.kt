/*
 * Logs a user in by email through LoginModel and passes each callback outcome to the view, if one
 * is attached.
 */
package lanbetra.brainwavestus.mvp.presenter

import android.content.Context
import com.lanbetra.baselibrary.mvp.BasePresenter
import com.lanbetra.baselibrary.net.HttpCallback
import lanbetra.brainwavestus.bean.TokenBean
import lanbetra.brainwavestus.mvp.model.LoginModel
import lanbetra.brainwavestus.mvp.view.EmailLoginView

class EmailLoginPresenter: BasePresenter<EmailLoginView>() {
    private val loginMode: LoginModel by lazy { LoginModel() }


    fun emailLogin(context: Context, userName: String, password: String) {

        // The literal "email" is sent as the login type. Success delivers the TokenBean, server
        // errors pass both code and message, and onFailure is forwarded without details.
        loginMode.newLogin(context, "email", userName, password, callback = object : HttpCallback<TokenBean>() {

            override fun onSuccess(t: TokenBean) {

                    view?.emailLoginSuccess(t)

            }

            override fun onError(code: Int, message: String) {

                view?.onError(code, message)
            }

            override fun onFailure() {
                view?.onFailure()
            }
        })

    }
}
