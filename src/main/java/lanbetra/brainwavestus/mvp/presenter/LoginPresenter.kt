/*
 * Handles account login, user info loading and quick sign-in. quickLogin first tries to register
 * the account on the given platform and then chains into login. A single quickLogin call therefore
 * ends in loginSuccess, an error or a failure on the view. getUserInfo runs on its own and reports
 * the fetched UserInfo.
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
import lanbetra.brainwavestus.mvp.view.LoginView

class LoginPresenter : BasePresenter<LoginView>() {

    private val loginModel: LoginModel by lazy { LoginModel() }

    private val singUpModel: SignUpModel by lazy { SignUpModel() }

    private val userInfoModel: UserInfoModel by lazy { UserInfoModel() }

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

    /**
     * nickName defaults to userName, while quickLogin passes the caller's own nickName.
     */
    fun login(userName: String, password: String, nickName: String = userName) {
        loginModel.login(userName, password, nickName, object : HttpCallback<TokenBean>() {
            override fun onSuccess(t: TokenBean) {
                    view?.loginSuccess(t)
            }

            override fun onError(code: Int, message: String) {
                view?.onError(code, message)
            }

            override fun onFailure() {
                view?.onFailure()
            }
        })
    }

    fun quickLogin(context: Context, nickName: String, account: String, password: String, platform: String) {

        singUpModel.signUp(context, account, password, platform, object : HttpCallback<TokenBean>() {
            override fun onSuccess(t: TokenBean) {
                // Registration succeeded, so the same credentials are used right away to log in
                // and obtain the token.
                login(account, password, nickName)
            }

            override fun onError(code: Int, message: String) {

                // Error code 1006 is handled like success and falls through to login with the same
                // credentials. Any other code is reported to the view.
                if(code==1006){
                    //login
                    login(account, password, nickName)
                }else {
                    view?.onError(code, message)
                }
            }

            override fun onFailure() {
                view?.onFailure()
            }
        })
    }


}
