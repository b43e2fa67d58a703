/*
 * Mutable record whose fields all have defaults, so it can be built without arguments.
 */
package lanbetra.brainwavestus.bean

data class PurchasedSessionBean(
    var buyType: Int = 2,
    var name: String = "",
    var subCatId: Int = -1,
    var lenght: String = ""
)
