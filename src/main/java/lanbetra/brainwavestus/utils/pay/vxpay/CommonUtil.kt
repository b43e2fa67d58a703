/*
 * Builds the nonce, the timestamp and the MD5 sign that a PayReq carries.
 */
package lanbetra.brainwavestus.utils.pay.vxpay

import com.tencent.mm.opensdk.modelpay.PayReq
import java.security.MessageDigest
import java.util.UUID

object CommonUtil {
    /**
     * A random UUID with its dashes removed leaves 32 hex characters.
     */
    fun getNonceStr(): String = UUID.randomUUID().toString().replace("-", "")

    /**
     * Seconds since the epoch.
     */
    fun getTimeStamp(): String = (System.currentTimeMillis() / 1000).toString()

    /**
     * Upper-case MD5 of the request fields in key order followed by the merchant key.
     */
    fun getWechatSign(req: PayReq): String {
        // Fields are joined in ascending name order and the key is appended last. Changing the
        // order or a field name changes the resulting sign.
        val text = "appid=${req.appId}&noncestr=${req.nonceStr}&package=${req.packageValue}" +
                "&partnerid=${req.partnerId}&prepayid=${req.prepayId}&timestamp=${req.timeStamp}" +
                "&key=YOUR_WECHAT_API_KEY"
        // %02X prints each byte as two upper-case hex digits, negative bytes included, so 16
        // digest bytes give 32 characters; a byte of 10 becomes 0A.
        return MessageDigest.getInstance("MD5").digest(text.toByteArray())
            .joinToString("") { "%02X".format(it) }
    }
}
