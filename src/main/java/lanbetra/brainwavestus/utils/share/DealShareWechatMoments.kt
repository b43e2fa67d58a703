/*
 * Shares a track to WeChat Moments as a webpage through ShareSDK. doShare fills the share
 * parameters (app name as title and site, formatted text, image and a track link) and passes them
 * with the WechatMoments platform to authorize, which attaches a listener and starts the share.
 */
package lanbetra.brainwavestus.utils.share

import android.content.Context

import cn.sharesdk.framework.Platform
import cn.sharesdk.framework.PlatformActionListener
import cn.sharesdk.framework.ShareSDK
import cn.sharesdk.wechat.moments.WechatMoments

import lanbetra.brainwavestus.R
import lanbetra.brainwavestus.const_.getShareAudioUrl
import lanbetra.brainwavestus.utils.ToastUtils

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

import java.util.HashMap

class DealShareWechatMoments : ShareStrategy {
    private fun authorize(plat: Platform, context: Context, sp: Platform.ShareParams) {
        // If the WeChat client is not valid, nothing is shared and no toast appears.
        if (!plat.isClientValid) {
            return
        }
        plat.platformActionListener = object : PlatformActionListener {
            override fun onCancel(platform: Platform?, action: Int) {
                // The toast is launched on Dispatchers.Main so it shows on the UI thread whichever
                // thread calls the listener.
                GlobalScope.launch(Dispatchers.Main) {
                    ToastUtils.showLongToast(
                        context,
                        context.getString(R.string.share_cancel)
                    )
                }
            }

            override fun onError(platform: Platform?, action: Int, throwable: Throwable?) {
                GlobalScope.launch (Dispatchers.Main){
                    ToastUtils.showLongToast(
                        context,
                        context.getString(R.string.share_error)
                    )
                }
            }

            // A completed share shows no message.
            override fun onComplete(platform: Platform?, action: Int, res: HashMap<String, Any>?) {

            }
        }
        plat.SSOSetting(false)
        plat.share(sp)
    }

    override fun doShare(context: Context, trackId: String, trackDes: String, trackBs: String, imageUrl: String) {
        val sp = Platform.ShareParams()
        sp.title = context.getString(R.string.app_name)
        sp.site = context.getString(R.string.app_name)
        sp.shareType = Platform.SHARE_WEBPAGE
        // The placeholder receives trackId and trackDes joined by a dash, e.g. "12-Rain"; trackBs
        // is not used.
        sp.text = String.format(context.getString(R.string.share_edit_text_track), "$trackId-$trackDes")
        sp.imageUrl = imageUrl
        // Every space becomes %20, so "a b" becomes "a%20b"; the same link goes into url, titleUrl
        // and siteUrl.
        val url = getShareAudioUrl(trackId).replace(" ".toRegex(), "%20")
        sp.url = url
        sp.titleUrl = url
        sp.siteUrl = url
        sp.shareType = Platform.SHARE_WEBPAGE
        val weChat = ShareSDK.getPlatform(WechatMoments.NAME)
        authorize(weChat, context, sp)
    }
}
