/*
 * Signs a user up and then logs them in, or logs in directly, through the sign-up and login
 * models, reporting the token or any error to the view. quickLogin ends in a login call unless
 * sign-up reports an error code other than 1006 or fails outright.
 */
package lanbetra.brainwavestus.mvp.presenter

import android.content.Context
import com.lanbetra.baselibrary.mvp.BasePresenter
import com.lanbetra.baselibrary.net.HttpCallback
import lanbetra.brainwavestus.bean.TokenBean
import lanbetra.brainwavestus.mvp.model.LoginModel
import lanbetra.brainwavestus.mvp.model.SignUpModel
import lanbetra.brainwavestus.mvp.view.QQLoginView

class QQLoginPresenter : BasePresenter<QQLoginView>() {

    private val loginModel by lazy {
        LoginModel()
    }
    private val singUpModel by lazy {
        SignUpModel()
    }

    fun quickLogin(context: Context, nickName: String,
                   account: String, password: String, platform: String) {
        singUpModel.signUp(context, account, password, platform, object : HttpCallback<TokenBean>() {
            override fun onError(code: Int, message: String) {
                // Error code 1006 falls back to logging in with the same credentials
                if (code == 1006) {
                    login(account, password, nickName)
                } else {
                    view?.onError(code, message)
                }
            }

            override fun onFailure() {
                view?.onFailure()
            }

            override fun onSuccess(t: TokenBean) {
                // The sign-up token is ignored; only the login's token reaches the view.
                login(account, password, nickName)
            }
        })
    }

    /**
     * nickName defaults to the user name, so callers with no nickname can pass two arguments.
     */
    fun login(userName: String, password: String, nickName: String = userName) {
        loginModel.login(userName, password, nickName, object : HttpCallback<TokenBean>() {
            override fun onError(code: Int, message: String) {
                view?.onError(code, message)
            }

            override fun onFailure() {
                view?.onFailure()
            }

            override fun onSuccess(t: TokenBean) {
                view?.loginSuccess(t)
            }
        })
    }
}
