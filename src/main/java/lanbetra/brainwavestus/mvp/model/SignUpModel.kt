/*
 * Registers a new account by sending the sign-up fields, plus device and language details, as one
 * request body. The raw text reply is then turned into a call on the caller's TokenBean callback:
 * a reply with error_code becomes onError, an empty reply becomes onFailure, and any other reply
 * counts as success.
 */
package lanbetra.brainwavestus.mvp.model

import android.content.Context
import android.text.TextUtils
import com.lanbetra.baselibrary.net.HttpCallback
import com.lanbetra.baselibrary.net.NetUtils
import lanbetra.brainwavestus.bean.TokenBean
import lanbetra.brainwavestus.net.NetExpandUtils
import lanbetra.brainwavestus.net.generateRequestBody
import lanbetra.brainwavestus.utils.getDeviceToken
import lanbetra.brainwavestus.utils.LanguageUtil
import lanbetra.brainwavestus.utils.getPhoneModel
import org.json.JSONObject

class SignUpModel {

    fun signUp(context: Context, account: String, password: String, platform: String, callback: HttpCallback<TokenBean>) {
        val params = mutableMapOf<String, String>()
        params["new_user"] = "1"
        params["username"] = account
        params["password"] = password
        // The platform field is always the literal android; the platform argument is sent only as
        // reg_app, lower-cased below.
        params["platform"] = "android"
        params["language"] = LanguageUtil.getHttpPostLanguage()
        params["appname"] = "tus"
        params["reg_device"] = getPhoneModel()
        params["reg_device_id"] = getDeviceToken(context)
        params["reg_app"] = platform.toLowerCase()

        val requestBody = generateRequestBody(params)

        val observable = NetExpandUtils.service.signUp(requestBody)

        // The inner callback receives the body as a String, so this method decides success itself
        // from the reply text.
        NetUtils.instance.execute(observable, object : HttpCallback<String>() {
            override fun onSuccess(body: String) {
                if (TextUtils.isEmpty(body)) {
                    callback.onFailure()
                    return
                }
                val jsonObject = JSONObject(body)
                // Success is decided only by the absence of error_code, so a reply such as
                // {"message":"ok"} reaches onSuccess.
                if (jsonObject.has("error_code")) {
                    val errorCode = jsonObject.optInt("error_code")
                    val errorMessage = jsonObject.optString("message")
                    callback.onError(errorCode, errorMessage)
                } else {
                    // The TokenBean passed on is built here from empty strings and the number 200;
                    // nothing in it is read from the reply.
                    callback.onSuccess(TokenBean(
                            "",
                            200,
                            "",
                            ""
                    ))
                }
            }

            override fun onError(code: Int, message: String) {
                callback.onError(code, message)
            }

            override fun onFailure() {
                callback.onFailure()
            }
        })
    }
}
