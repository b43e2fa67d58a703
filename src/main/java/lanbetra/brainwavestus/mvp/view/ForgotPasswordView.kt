/*
 * Declares two flows, forget and send code, each with a success and an error callback;
 * sendCodeError gets only an integer code, not a message.
 */
package lanbetra.brainwavestus.mvp.view

import com.lanbetra.baselibrary.mvp.IView

interface ForgotPasswordView :IView{

    fun forgetSuccess()

    fun forgetError(errorCode: Int,message: String)

    fun sendCodeSuccess()

    fun sendCodeError(errorCode: Int)
}
