/*
 * Pairs a type string with its login strategy, matched by exact equality.
 */
package lanbetra.brainwavestus.utils.login

class LoginDealContext(private val type:String, val deal: LoginStrategy) {

    fun options(type: String): Boolean {
        return this.type==type
    }
}
