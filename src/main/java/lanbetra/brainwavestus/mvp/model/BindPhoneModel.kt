/*
 * Binds a phone number to the account with a verification code and maps the server reply onto the
 * caller's HttpCallback.
 */
package lanbetra.brainwavestus.mvp.model

import com.lanbetra.baselibrary.net.HttpCallback
import com.lanbetra.baselibrary.net.NetUtils
import com.lanbetra.baselibrary.net.base.BaseResponse

import lanbetra.brainwavestus.bean.BindPhone
import lanbetra.brainwavestus.net.NetExpandUtils

class BindPhoneModel {
    public fun bindPhone(tel: String, code: String, callback: HttpCallback<BindPhone>) {
        // The number is prefixed with the country code, so tel "1234" is sent as "86_1234".
        val observable =
            NetExpandUtils.service.bindPhone("86_${tel}", code)
        NetUtils.instance.execute(
            observable,
            object : HttpCallback<BaseResponse<BindPhone>>() {
                override fun onFailure() {
                    callback.onFailure()
                }

                override fun onSuccess(t: BaseResponse<BindPhone>) {
                    // Success needs both code 200 and result status 1. Any other status is
                    // reported through onError with that status and the server's text, and a
                    // non-200 code is reported with its msg.
                    if (t.code == 200) {
                        if (t.result.status == 1) {
                            callback.onSuccess(t.result)
                        } else {
                            callback.onError(t.result.status, t.result.text)
                        }
                    } else {
                        callback.onError(t.code, t.msg)
                    }
                }

                override fun onError(code: Int, error: String) {
                    callback.onError(code, error)
                }
            })
    }
}
