/*
 * Receives either a TokenBean when code login succeeds, or an integer code and a message when it
 * fails.
 */
package lanbetra.brainwavestus.mvp.view

import com.lanbetra.baselibrary.mvp.IView
import lanbetra.brainwavestus.bean.TokenBean

interface CodeLoginActivityView : IView {
    fun codeLoginSuccess(t: TokenBean)

    fun codeLoginError(code: Int, message: String)
}
