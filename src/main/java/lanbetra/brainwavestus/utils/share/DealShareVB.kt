/*
 * Shares a track to Sina Weibo through ShareSDK, building the same parameters as the QQ strategy:
 * app name title, formatted track id and description, image URL and an encoded link. It returns
 * early when the Weibo client is not valid. The listener callbacks do nothing, so success, failure
 * and cancel all pass silently.
 */
package lanbetra.brainwavestus.utils.share

import android.content.Context

import cn.sharesdk.framework.Platform
import cn.sharesdk.framework.PlatformActionListener
import cn.sharesdk.framework.ShareSDK
import cn.sharesdk.sina.weibo.SinaWeibo

import lanbetra.brainwavestus.R
import lanbetra.brainwavestus.const_.getShareAudioUrl

import java.util.HashMap

class DealShareVB : ShareStrategy {
    override fun doShare(context: Context, trackId: String, trackDes: String, trackBs: String, imageUrl: String) {

        val shareText = context.getString(R.string.share_edit_text_track)
        // 设置分享参数
        val sp = Platform.ShareParams().apply {
            title = context.getString(R.string.app_name)
            // With track id "7" and description "Sleep", the placeholder receives "7-Sleep".
            text = String.format(shareText, trackId + "-" + trackDes)
            setImageUrl(imageUrl)
            // Spaces are replaced with "%20" so the link contains no raw blanks, e.g. "x y"
            // becomes "x%20y".
            titleUrl = getShareAudioUrl(trackId).replace(" ".toRegex(), "%20")
        }


        val sinaWeibo = ShareSDK.getPlatform(SinaWeibo.NAME)
        if (!sinaWeibo.isClientValid) {
            return
        }

        sinaWeibo.platformActionListener = object : PlatformActionListener {
            override fun onComplete(platform: Platform?, i: Int, hashMap: HashMap<String, Any>?) {
            }

            override fun onError(platform: Platform?, i: Int, throwable: Throwable?) {
            }

            override fun onCancel(platform: Platform?, i: Int) {
            }
        }

        // 执行分享
        sinaWeibo.share(sp)
    }
}
