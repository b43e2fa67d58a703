/*
 * Callbacks for the two outcomes of a token refresh: success or error.
 */
package lanbetra.brainwavestus.mvp.model

interface RefreshTokenListener {
    fun refreshSuccess()
    fun refreshError()
}
