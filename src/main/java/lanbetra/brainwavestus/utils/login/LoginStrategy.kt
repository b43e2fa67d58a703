/*
 * One interchangeable login method, invoked with a context and a result listener.
 */
package lanbetra.brainwavestus.utils.login

import android.content.Context

interface LoginStrategy {
    fun doLogin(context: Context, loginListener: LoginListener)
}
