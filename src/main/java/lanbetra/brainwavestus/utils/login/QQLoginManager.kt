/*
 * Starts a QQ login through ShareSDK and reports results to the given PlatformActionListener; one
 * instance is shared through a lazily initialized holder.
 */
package lanbetra.brainwavestus.utils.login

import android.app.Activity
import android.content.Context

import cn.sharesdk.framework.Platform
import cn.sharesdk.framework.PlatformActionListener
import cn.sharesdk.framework.ShareSDK
import cn.sharesdk.tencent.qq.QQ

class QQLoginManager private constructor() {
    fun doLogin(context: Context, listener: PlatformActionListener) {
        val platform: Platform = ShareSDK.getPlatform(QQ.NAME)
        platform.platformActionListener = listener
        // Clears any stored QQ account first so each call asks for authorization again.
        platform.removeAccount(true)
        platform.SSOSetting(false)
        // The cast throws if the context is not an Activity.
        ShareSDK.setActivity(context as Activity)
        platform.showUser(null)
    }

    private object Holder {
        val manager = QQLoginManager()
    }

    companion object {
        val instance: QQLoginManager by lazy { Holder.manager }
    }
}
