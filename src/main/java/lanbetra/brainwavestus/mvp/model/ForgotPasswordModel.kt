/*
 * Wraps the password-reset and verification-code requests: each method hands a service call to the
 * shared executor and turns the raw string reply into success or error for the caller. A reply
 * counts as success only when it is a JSON object whose status_code is 200. Any other reply, or a
 * parse error, becomes an error, and a transport failure is passed on as a failure.
 */
package lanbetra.brainwavestus.mvp.model

import com.lanbetra.baselibrary.net.HttpCallback
import com.lanbetra.baselibrary.net.NetUtils
import lanbetra.brainwavestus.net.NetExpandUtils
import org.json.JSONObject

/**
 *  Description: 重置密码
 */
class ForgotPasswordModel {

    fun forgotPassword(email: String, code: String, password: String, callback: HttpCallback<String>) {
        val observable = NetExpandUtils.service.forgetPassword(email, code, password)
        NetUtils.instance.execute(observable, object : HttpCallback<String>() {
            // The network-level code and message are not handed on; the caller gets the
            // no-argument onError instead.
            override fun onError(code: Int, message: String) {
                callback.onError()
            }

            override fun onFailure() {
                callback.onFailure()
            }

            override fun onSuccess(t: String) {
                try {
                    // Replies that do not start with a brace, such as plain text, are never parsed
                    // and go to the no-argument onError.
                    if (t.startsWith("{")) {
                        val json = JSONObject(t)
                        // optInt yields 0 when status_code is absent, so a JSON reply without it
                        // is treated as an error.
                        val status_code = json.optInt("status_code")
                        if (status_code == 200) {
                            callback.onSuccess(t)
                        } else {
                            // For example, {"status_code":400,"error_code":5,"message":"x"}
                            // reaches the caller as onError(5, "x").
                            val message = json.optString("message")
                            val error_code = json.optInt("error_code")
                            callback.onError(error_code, message)
                        }
                    } else {
                        callback.onError()
                    }
                } catch (e: Exception) {
                    callback.onError()
                }
            }
        })

    }

    fun sendCode(email: String, callback: HttpCallback<String>) {
        val observable = NetExpandUtils.service.sendCode(email)
        NetUtils.instance.execute(observable, object : HttpCallback<String>() {
            override fun onError(code: Int, message: String) {
                callback.onError()
            }

            override fun onFailure() {
                callback.onFailure()
            }

            override fun onSuccess(t: String) {
                try {
                    if (t.startsWith("{")) {
                        val json = JSONObject(t)
                        val status_code = json.optInt("status_code")
                        if (status_code == 200) {
                            callback.onSuccess(t)
                        } else {
                            // Unlike forgotPassword, the server message is not read, so the caller
                            // gets the error_code with an empty message.
                            val error_code = json.optInt("error_code")
                            callback.onError(error_code, "")
                        }
                    } else {
                        callback.onError()
                    }
                } catch (e: Exception) {
                    callback.onError()
                }
            }
        })
    }
}
