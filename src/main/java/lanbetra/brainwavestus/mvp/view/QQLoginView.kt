/*
 * Receives a TokenBean through loginSuccess; no error callback is declared here.
 */
package lanbetra.brainwavestus.mvp.view

import com.lanbetra.baselibrary.mvp.IView
import lanbetra.brainwavestus.bean.TokenBean

interface QQLoginView : IView {
    fun loginSuccess(t: TokenBean)
}
