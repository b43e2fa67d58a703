/*
 * Works on price text alone: maps a currency symbol to a code, and splits a price into its numeric
 * or symbol part, parsing the numeric part to a Double.
 */
package lanbetra.brainwavestus.utils.pay

import android.text.TextUtils
import java.util.regex.Pattern

/**
 * The first match wins in this order; fullwidth ￥ gives RMB, plain ¥ gives JPY, and empty or
 * unmatched text falls back to USD.
 */
fun getUnitStringFromAnalytics(priceStr: String): String {
    var strUnit = "USD"
    if (!TextUtils.isEmpty(priceStr)) {
        if (priceStr.contains("NT$")) {
            strUnit = "TWD"
        } else if (priceStr.contains("HK$")) {
            strUnit = "HKD"
        } else if (priceStr.contains("DM.")) {
            strUnit = "DEM"
        } else if (priceStr.contains("￥")) {
            strUnit = "RMB"
        } else if (priceStr.contains("¥")) {
            strUnit = "JPY"
        } else if (priceStr.contains("₩")) {
            strUnit = "KRW"
        } else if (priceStr.contains("Pts.")) {
            strUnit = "ESP"
        }
    }
    return strUnit
}

fun removaDollar(str: String): String {
    if (TextUtils.isEmpty(str))
        return ""
    if (str == "0")
        return "0"
    // Keeps only digits, dots and commas, so "HK$1,299.00" becomes "1,299.00".
    val pt = Pattern.compile("[^0-9.,]")
    val matcher = pt.matcher(str)
    val s = matcher.replaceAll("")
    // trim characters <= ' ' from both ends
    var start = 0
    var end = s.length - 1
    var startFound = false
    while (start <= end) {
        val isSpace = s[if (!startFound) start else end] <= ' '
        if (!startFound) {
            if (!isSpace) {
                startFound = true
            } else {
                start++
            }
        } else {
            if (!isSpace) {
                break
            } else {
                end--
            }
        }
    }

    var ss = s.substring(start, end + 1)

    return ss
}

fun removeDollar(str: String):Double{
    val trimStr = removaDollar(str)
    return if(!TextUtils.isEmpty(trimStr))(trimStr.replace(Regex(","),"")).toDouble() else 0.0
}

fun getDollar(str: String?): String? {
    // Null or empty input gives "$"; otherwise "HK$ 1,299" loses its digits, dots and commas,
    // leaving "HK$ ".
    if (TextUtils.isEmpty(str)) return "$"
    val pt = Pattern.compile("[0-9.,]")
    val matcher = pt.matcher(str)
    val s = matcher.replaceAll("")
    // trim characters <= ' ' from both ends
    var start = 0
    var end = s.length - 1
    var startFound = false
    // start skips leading characters at or below a space, then end drops trailing ones, so "HK$ "
    // trims to "HK$".
    while (start <= end) {
        val isSpace = s[if (!startFound) start else end] <= ' '
        if (!startFound) {
            if (!isSpace) {
                startFound = true
            } else {
                start++
            }
        } else {
            if (!isSpace) {
                break
            } else {
                end--
            }
        }
    }

    val ss = s.substring(start, end + 1)
    return ss
}
