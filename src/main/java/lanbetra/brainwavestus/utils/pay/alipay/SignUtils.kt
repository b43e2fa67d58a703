/*
 * Signs text with an RSA private key given as Base64 PKCS#8, and returns the signature in Base64.
 */
package lanbetra.brainwavestus.utils.pay.alipay

import android.util.Base64
import java.security.KeyFactory
import java.security.Signature
import java.security.spec.PKCS8EncodedKeySpec

object SignUtils {
    /**
     * RSA (SHA1) signature of content with a Base64 PKCS#8 private key, in Base64; "" when the key
     * can't be read.
     */
    fun sign(content: String, privateKey: String): String {
        return try {
            val key = KeyFactory.getInstance("RSA")
                .generatePrivate(PKCS8EncodedKeySpec(Base64.decode(privateKey, Base64.DEFAULT)))
            val signature = Signature.getInstance("SHA1WithRSA")
            signature.initSign(key)
            // toByteArray encodes as UTF-8, so the same text gives the same bytes to sign on every
            // device.
            signature.update(content.toByteArray())
            // NO_WRAP returns one unbroken line; DEFAULT would insert a newline every 76
            // characters.
            Base64.encodeToString(signature.sign(), Base64.NO_WRAP)
        } catch (e: Exception) {
            ""
        }
    }
}
