/*
 * Callbacks a login strategy uses to report success, error, cancellation or failure.
 */
package lanbetra.brainwavestus.utils.login

interface LoginListener {
    fun onLoginSuccess(userName: String, platform: String, nickName: String)

    fun onLoginError(errorCode: Int)

    fun onLoginCancel()

    fun onLoginFailure()
}
