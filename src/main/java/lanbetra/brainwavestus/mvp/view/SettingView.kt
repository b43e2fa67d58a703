/*
 * Adds one parameterless onLoginOutSuccess callback and declares no failure callback.
 */
package lanbetra.brainwavestus.mvp.view

import com.lanbetra.baselibrary.mvp.IView

interface SettingView :IView{

    fun onLoginOutSuccess()
}
