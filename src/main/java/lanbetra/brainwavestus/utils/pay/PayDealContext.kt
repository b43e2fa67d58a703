/*
 * Pairs a payment type key with its strategy; options checks for an exact key match.
 */
package lanbetra.brainwavestus.utils.pay

class PayDealContext(private val type:String,val deal: PayStrategy) {
    fun options(type: String): Boolean {
        return this.type==type
    }
}
