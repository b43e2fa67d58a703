/*
 * Wraps a list of FreeProduct entries, starting as an empty ArrayList.
 */
package lanbetra.brainwavestus.bean

data class FreeProductData(
        var free_product: List<FreeProduct> = ArrayList()
)
