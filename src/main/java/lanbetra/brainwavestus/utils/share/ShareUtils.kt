/*
 * Lazily builds a list of type keys and share strategies; shareOptions calls doShare on each entry
 * whose key matches.
 */
package lanbetra.brainwavestus.utils.share

import android.content.Context

val shareDealContext by lazy {
    mutableListOf<ShareDealContext>().apply {
        //微信
        add(ShareDealContext("VX", DealShareWechat()))
        //微信朋友圈
        add(ShareDealContext("VX_MOMENTS", DealShareWechatMoments()))
        //QQ
        add(ShareDealContext("QQ", DealShareQQ()))
        //VB
        add(ShareDealContext("VB", DealShareVB()))
    }

}

/**
 * 分享URL
 */
fun shareOptions(type: String, context: Context, shareUrl: String, shareTitle: String, shareText: String, imageUrl: String) {
    // An unknown type matches nothing, so nothing is shared.
    for (deal in shareDealContext) {
        if (deal.options(type)) {
            // shareUrl goes in as trackId, shareTitle as trackDes and shareText as trackBs.
            deal.deal.doShare(context, shareUrl, shareTitle, shareText, imageUrl)
        }
    }
}
