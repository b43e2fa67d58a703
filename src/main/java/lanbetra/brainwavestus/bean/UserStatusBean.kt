/*
 * Carries a single login flag as an immutable value object.
 */
package lanbetra.brainwavestus.bean

data class UserStatusBean(
    val isLogin: Boolean
)
