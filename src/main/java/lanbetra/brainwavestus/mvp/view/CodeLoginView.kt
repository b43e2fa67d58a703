/*
 * Holds the SMS result pair, with SendSMS data on success and an integer code plus message on
 * error.
 */
package lanbetra.brainwavestus.mvp.view

import com.lanbetra.baselibrary.mvp.IView
import lanbetra.brainwavestus.bean.SendSMS

interface CodeLoginView : IView {
    fun sendSMSSuccess(data: SendSMS)
    fun senSMSError(code: Int, message: String)
}
