/*
 * Sends one logout request through NetUtils.execute; the interceptor attaches the stored token,
 * and the raw reply string goes to the caller's callback unchanged.
 */
package lanbetra.brainwavestus.mvp.model

import android.content.Context
import com.lanbetra.baselibrary.net.HttpCallback
import com.lanbetra.baselibrary.net.NetUtils
import lanbetra.brainwavestus.net.NetExpandUtils

class LoginOutModel {
    /**
     * Ends the server session of the stored token; the caller clears the local log-in afterwards.
     */
    fun loginOut(context: Context, callback: HttpCallback<String>) {
        NetUtils.instance.execute(NetExpandUtils.service.loginOut(), callback)
    }
}
