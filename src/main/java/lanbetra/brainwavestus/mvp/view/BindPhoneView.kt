/*
 * Declares a success and an error callback for each of two steps, sending an SMS and binding a
 * phone; each error callback carries an integer code and a message.
 */
package lanbetra.brainwavestus.mvp.view

import com.lanbetra.baselibrary.mvp.IView
import lanbetra.brainwavestus.bean.BindPhone
import lanbetra.brainwavestus.bean.SendSMS

interface BindPhoneView : IView {
    fun sendSMSSuccess(t: SendSMS)

    fun senSMSError(code: Int, message: String)

    fun bindPhoneSuccess(t: BindPhone)

    fun bindPhoneError(code: Int, message: String)
}
