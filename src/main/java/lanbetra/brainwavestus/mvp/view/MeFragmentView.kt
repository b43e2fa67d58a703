/*
 * Receives a UserInfo through its only callback and declares nothing else.
 */
package lanbetra.brainwavestus.mvp.view

import com.lanbetra.baselibrary.mvp.IView
import lanbetra.brainwavestus.bean.UserInfo

interface MeFragmentView :IView{
    fun userInfo(userInfo: UserInfo)
}
