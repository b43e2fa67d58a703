/*
 * Holds a shared registry of login strategies and dispatches requests by type.
 */
package lanbetra.brainwavestus.utils.login

import android.content.Context

val loginDealContext: MutableList<LoginDealContext> by lazy {
    mutableListOf<LoginDealContext>()
}

fun loginOptions(type:String,context: Context, loginListener: LoginListener){
    // Every matching entry runs; if none matches, nothing happens.
    loginDealContext.forEach {
        if (it.options(type)) {
            it.deal.doLogin(context, loginListener)
        }
    }
}
