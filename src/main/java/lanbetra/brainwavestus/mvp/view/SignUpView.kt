/*
 * Covers sign-up and login: each of the two error callbacks carries a code and a message, login
 * success brings a TokenBean, and userInfo delivers a UserInfo.
 */
package lanbetra.brainwavestus.mvp.view

import com.lanbetra.baselibrary.mvp.IView
import lanbetra.brainwavestus.bean.TokenBean
import lanbetra.brainwavestus.bean.UserInfo

interface SignUpView :IView{

    fun onSignUpError(code: Int,message: String)

    fun onLoginSuccess(tokenBean: TokenBean)

    fun onLoginError(code: Int,message: String)

    fun userInfo(userInfo: UserInfo)
}
