/*
 * Adds one parameterless success callback to IView and declares no matching failure callback.
 */
package lanbetra.brainwavestus.mvp.view

import com.lanbetra.baselibrary.mvp.IView

interface ChangePasswordView :IView{

    fun onChangeSuccess()
}
