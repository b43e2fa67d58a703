/*
 * Holds four immutable token fields with no defaults, so every one must be supplied.
 */
package lanbetra.brainwavestus.bean

data class TokenBean(
    val access_token: String,
    val expires_in: Int,
    val refresh_token: String,
    val token_type: String
)
