/*
 * Reports email login success with a TokenBean; no failure callback is declared here.
 */
package lanbetra.brainwavestus.mvp.view

import com.lanbetra.baselibrary.mvp.IView
import lanbetra.brainwavestus.bean.TokenBean

interface EmailLoginView : IView {
    fun emailLoginSuccess(t: TokenBean)
}
