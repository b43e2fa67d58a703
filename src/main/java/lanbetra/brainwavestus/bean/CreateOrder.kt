/*
 * Mutable pair of name and type strings, both empty by default.
 */
package lanbetra.brainwavestus.bean

data class CreateOrder(
    var name: String = "",
    var type: String = "",
)
