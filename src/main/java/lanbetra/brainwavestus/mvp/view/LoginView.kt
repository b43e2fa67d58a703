/*
 * Delivers login results through two calls, a TokenBean on success and a UserInfo, with no error
 * callback declared.
 */
package lanbetra.brainwavestus.mvp.view

import com.lanbetra.baselibrary.mvp.IView
import lanbetra.brainwavestus.bean.TokenBean
import lanbetra.brainwavestus.bean.UserInfo

interface LoginView :IView{

    fun userInfo(userInfo: UserInfo)

    fun loginSuccess(tokenBean: TokenBean)

}
