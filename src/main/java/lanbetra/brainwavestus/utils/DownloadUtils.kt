/*
 * Supplies request helpers: the current time in whole seconds, the token stored in TusSp under
 * SP_ASSESS_TOKEN, and random alphanumeric strings.
 */
package lanbetra.brainwavestus.utils

import java.util.Calendar
import java.util.Random

object DownloadUtils {
    fun getCurrentTime(): Long {
        val instance = Calendar.getInstance()
        // Integer division drops the milliseconds, e.g. 12345999 becomes 12345.
        return instance.timeInMillis / 1000
    }

    fun getToken(): String {
        // Yields an empty string both when the key is unset and when the lookup returns null.
        return TusSp.tusSp.getStringValue("SP_ASSESS_TOKEN", "") ?: ""
    }

    fun getRandomString(length: Int): String {
        return try {
            val base = "zxcvbnmlkjhgfdsaqwertyuiopQWERTYUIOPASDFGHJKLZXCVBNM1234567890"
            val random = Random()
            val sb = StringBuffer()
            for (i in 0 until length) {
                // Each character is drawn uniformly from the 62 in base. A length of 0 or less
                // yields an empty string.
                val number = random.nextInt(base.length)
                sb.append(base[number])
            }
            sb.toString()
        } catch (e: Throwable) {
            ""
        }
    }
}

const val DOWNLOAD_KEY = "YOUR_DOWNLOAD_KEY"
