/*
 * Logs in with a phone number and SMS code by calling LoginModel.newLogin, then forwards the
 * resulting TokenBean or error to CodeLoginActivityView.
 */
package lanbetra.brainwavestus.mvp.presenter

import android.content.Context

import com.lanbetra.baselibrary.mvp.BasePresenter
import com.lanbetra.baselibrary.net.HttpCallback

import lanbetra.brainwavestus.bean.TokenBean
import lanbetra.brainwavestus.mvp.model.LoginModel
import lanbetra.brainwavestus.mvp.model.UserInfoModel
import lanbetra.brainwavestus.mvp.view.CodeLoginActivityView

class CodeLoginActivityPresenter : BasePresenter<CodeLoginActivityView>(){
    private val loginModel by lazy { LoginModel() }
    private val userInfoModel by lazy { UserInfoModel() }

    /**
     * The SMS code travels in newLogin's password argument, and type "tel" selects phone login;
     * the Context is handed through to the model as-is.
     */
    fun codeLogin(context: Context,tel:String,code:String){
        loginModel.newLogin(context = context, type = "tel", phone = tel, password = code, callback = object : HttpCallback<TokenBean>() {
            override fun onSuccess(t: TokenBean) {
                view?.codeLoginSuccess(t)
            }

            override fun onError(code: Int, message: String) {
                // The lambda parameter code here is the server error code and shadows the SMS code
                // argument of codeLogin.
                view?.codeLoginError(code,message)
            }

            override fun onFailure() {
                view?.onFailure()
            }
        })
    }
}
