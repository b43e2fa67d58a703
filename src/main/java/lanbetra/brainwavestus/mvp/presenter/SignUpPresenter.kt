/*
 * Drives account registration and login for SignUpView, chaining SignUpModel into LoginModel.
 * signUp registers with platform "app" and, once a token comes back, logs in with the same
 * credentials. quickLogin does the same for a caller-given platform and nickname, and also falls
 * through to login on error code 1006. login and getUserInfo each make one request and pass its
 * result, error or failure to the view.
 */
package lanbetra.brainwavestus.mvp.presenter

import android.content.Context

import com.lanbetra.baselibrary.mvp.BasePresenter
import com.lanbetra.baselibrary.net.HttpCallback

import lanbetra.brainwavestus.bean.TokenBean
import lanbetra.brainwavestus.bean.UserInfo
import lanbetra.brainwavestus.mvp.model.LoginModel
import lanbetra.brainwavestus.mvp.model.SignUpModel
import lanbetra.brainwavestus.mvp.model.UserInfoModel
import lanbetra.brainwavestus.mvp.view.SignUpView

class SignUpPresenter : BasePresenter<SignUpView>() {

    private val singUpModel by lazy {
        SignUpModel()
    }
    private val loginModel by lazy {
        LoginModel()
    }

    private val userInfoModel by lazy {
        UserInfoModel()
    }

    /**
     * Registration errors go to onSignUpError here, while quickLogin reports them through onError.
     */
    fun signUp(context: Context, account: String, password: String) {
        singUpModel.signUp(
            context,
            account,
            password,
            "app",
            object : HttpCallback<TokenBean>() {
                override fun onSuccess(t: TokenBean) {
                    // password must be named because nickName sits between the two in login's
                    // parameter list, so nickName keeps its default, the account.
                    login(account, password = password)
                }

                override fun onError(code: Int, message: String) {
                    view?.onSignUpError(code, message)
            }

                override fun onFailure() {
                    view?.onFailure()
                }

            }
        )
    }

    /**
     * nickName defaults to userName, so login("a", password = "p") sends "a" as both name and
     * nickname.
     */
    fun login(userName: String, nickName: String = userName, password: String) {
        loginModel.login(userName, password, nickName, object : HttpCallback<TokenBean>() {
            override fun onSuccess(t: TokenBean) {
                view?.onLoginSuccess(t)
            }

            override fun onError(code: Int, message: String) {
                view?.onLoginError(code, message)
            }

            override fun onFailure() {
                view?.onFailure()
            }

        })
    }

    fun getUserInfo(context: Context) {
        userInfoModel.getUserInfo(context, object : HttpCallback<UserInfo>() {
            override fun onSuccess(t: UserInfo) {
                view?.userInfo(t)
            }

            override fun onError(code: Int, message: String) {
                view?.onError(code, message)
            }

            override fun onFailure() {
                view?.onFailure()
            }
        })
    }

    fun quickLogin(
        context: Context,
        nickName: String,
        account: String,
        password: String,
        platform: String
    ) {
        singUpModel.signUp(context, account, password, platform, object : HttpCallback<TokenBean>() {
            override fun onSuccess(t: TokenBean) {
                // The TokenBean from registration is not used; the view only gets the token from
                // the follow-up login.
                login(account, nickName, password)
            }

            override fun onError(code: Int, message: String) {
                // 1006: the account already exists, so log in directly
                if (code == 1006) {
                    login(account, nickName, password)
                } else {
                    // Any other code ends the flow here without a login attempt.
                    view?.onError(code, message)
                }
            }

            override fun onFailure() {
                view?.onFailure()
            }
        })
    }

}
