/*
 * Sends the old and new password and turns the raw string reply into a callback outcome. Success
 * needs a JSON object body that contains "user_name", and the whole body string is passed on. Any
 * other JSON object becomes onError with its own code and message.
 */
package lanbetra.brainwavestus.mvp.model

import com.lanbetra.baselibrary.net.HttpCallback
import com.lanbetra.baselibrary.net.NetUtils

import lanbetra.brainwavestus.net.NetExpandUtils

import org.json.JSONObject

class ChangePasswordModel {
    fun changePassword(oldPassword: String, newPassword: String, callback: HttpCallback<String>) {
        val observable = NetExpandUtils.service.changePassword(oldPassword, newPassword)
        NetUtils.instance.execute(observable, object : HttpCallback<String>() {

            override fun onError(code: Int, message: String) {
                callback.onError(code, message)
            }

            override fun onFailure() {
                callback.onFailure()
            }

            override fun onSuccess(t: String) {
                try {
                    // A body not starting with "{" is reported through the no-argument onError.
                    if (t.startsWith("{")) {
                        val jsonObject = JSONObject(t)
                        // The "user_name" key alone decides success; its value is not read.
                        if (jsonObject.has("user_name")) {
                            callback.onSuccess(t)
                        } else {
                            // When the fields are missing, optString gives "" and optInt gives 0,
                            // so the caller gets onError(0, "").
                            val msg = jsonObject.optString("message")
                            val code = jsonObject.optInt("error_code")
                            callback.onError(code, msg)
                        }
                    } else {
                        callback.onError()
                    }
                } catch (e: Exception) {
                    // Reached when the JSONObject constructor throws, for example on a body such
                    // as "{bad".
                    callback.onError()
                }
            }

        })

    }
}
