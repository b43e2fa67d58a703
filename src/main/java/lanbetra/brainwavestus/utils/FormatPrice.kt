/*
 * Strips a currency unit from a price string, leaving only characters usable as a number.
 */
package lanbetra.brainwavestus.utils

object FormatPrice {
    /**
     * Keeps the digits and the decimal point, so "¥9.90" and "9.90元" both give "9.90".
     */
    fun deleteUnit(price: String) = price.replace(Regex("[^0-9.]"), "")
}
