/*
 * Holds the language tag for HTTP posts, which is fixed to zh_CN, and a private mapping from the
 * default Locale to one of seven tags.
 */
package lanbetra.brainwavestus.utils

import android.text.TextUtils
import java.util.Locale

object LanguageUtil {
    private fun getCurrentLanguage():String {
        var languageStringValue = Locale.getDefault().toString()

        // Substring checks run in order and the first match wins. For example, ko_KR gives ko_KR,
        // zh_TW gives zh_TW, and zh_HK gives zh_HK. A Hong Kong locale carrying the Hant script
        // gives zh_TW, because Hant is tested first. zh_CN matches nothing and gives en_US.
        return if (TextUtils.isEmpty(languageStringValue)) {
            "en_US"
        } else if (languageStringValue.contains("ko")) {
            "ko_KR"
        } else if (languageStringValue.contains("ja")) {
            "ja_JP"
        } else if (languageStringValue.contains("de")) {
            "de_DE"
        } else if (languageStringValue.contains("es")) {
            "es_ES"
        } else if (
            languageStringValue.contains("tw") ||
            languageStringValue.contains("TW") ||
            languageStringValue.contains("Hant") ||
            languageStringValue.contains("hant")
        ) {
            "zh_TW"
        } else if (languageStringValue.contains("hk") || languageStringValue.contains("HK")) {
            "zh_HK"
        } else {
            "en_US"
        }
    }

    fun getHttpPostLanguage():String{
        return "zh_CN"
    }
}
