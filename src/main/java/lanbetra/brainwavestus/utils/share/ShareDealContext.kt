/*
 * Pairs a type key with the strategy that handles it.
 */
package lanbetra.brainwavestus.utils.share

class ShareDealContext(private val type: String, val deal: ShareStrategy) {
    fun options(type: String): Boolean {
        return this.type == type
    }
}
