/*
 * Shares a track to WeChat friends as a webpage card through ShareSDK. doShare builds the
 * parameters, pointing url, titleUrl and siteUrl at the same encoded audio link, then passes them
 * to authorize. authorize returns early if the WeChat client is not valid; otherwise it attaches a
 * listener that shows a long toast on cancel or error, sets the SSO option and starts the share. A
 * successful share shows nothing.
 */
package lanbetra.brainwavestus.utils.share

import android.content.Context

import cn.sharesdk.framework.Platform
import cn.sharesdk.framework.PlatformActionListener
import cn.sharesdk.framework.ShareSDK
import cn.sharesdk.wechat.friends.Wechat

import lanbetra.brainwavestus.R
import lanbetra.brainwavestus.const_.getShareAudioUrl
import lanbetra.brainwavestus.utils.ToastUtils

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

import java.util.HashMap

class DealShareWechat : ShareStrategy {

    /**
     * 执行授权并分享
     */
    private fun authorize(plat: Platform, context: Context, sp: Platform.ShareParams) {

        if (!plat.isClientValid) {
            return
        }

        plat.platformActionListener = object : PlatformActionListener {
            override fun onComplete(platform: Platform?, i: Int, hashMap: HashMap<String, Any>?) {
            }

            override fun onCancel(platform: Platform?, i: Int) {
                // 回调可能不在主线程，切到主线程提示
                GlobalScope.launch(Dispatchers.Main) {
                    ToastUtils.showLongToast(context, context.getString(R.string.share_cancel))
                }
            }

            override fun onError(platform: Platform?, i: Int, throwable: Throwable?) {
                GlobalScope.launch(Dispatchers.Main) {
                    ToastUtils.showLongToast(context, context.getString(R.string.share_error))
                }
            }
        }

        // true不使用SSO授权，false使用SSO授权
        plat.SSOSetting(false)

        // 执行分享
        plat.share(sp)
    }

    override fun doShare(context: Context, trackId: String, trackDes: String, trackBs: String, imageUrl: String) {
        // 设置分享参数
        val sp = Platform.ShareParams().apply {
            title = context.getString(R.string.app_name)
            site = context.getString(R.string.app_name)
            shareType = Platform.SHARE_WEBPAGE
            val shareText = context.getString(R.string.share_edit_text_track)
            this.text = String.format(shareText, trackId + "-" + trackDes)
            setImageUrl(imageUrl)
            // Spaces become "%20", e.g. "my song" gives "my%20song", and this one value then
            // serves as the page, title and site link.
            url = getShareAudioUrl(trackId).replace(" ".toRegex(), "%20")
            titleUrl = url // 标题的超链接
            siteUrl = url
            shareType = Platform.SHARE_WEBPAGE
        }

        val wechat = ShareSDK.getPlatform(Wechat.NAME)
        authorize(wechat, context, sp)
    }
}
