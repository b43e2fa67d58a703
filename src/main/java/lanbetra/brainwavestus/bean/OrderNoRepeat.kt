/*
 * Mutable record of name, buy type and session flag; buyType defaults to -1.
 */
package lanbetra.brainwavestus.bean

data class OrderNoRepeat(
    var englishName: String = "",
    var buyType: Int = -1,
    var isBnSession: Boolean = false
)
