/*
 * Login calls that build a server observable and hand it to NetUtils.execute with a callback
 * adapter. Both login paths end in token(), which stores the token that BrainwavesApp's
 * interceptor then attaches to every request. sendSMS instead unwraps BaseResponse.result.
 */
package lanbetra.brainwavestus.mvp.model

import android.content.Context
import com.google.gson.Gson
import com.lanbetra.baselibrary.net.HttpCallback
import com.lanbetra.baselibrary.net.NetUtils
import com.lanbetra.baselibrary.net.base.BaseResponse
import io.reactivex.Observable
import lanbetra.brainwavestus.bean.SendSMS
import lanbetra.brainwavestus.bean.TokenBean
import lanbetra.brainwavestus.net.NetExpandUtils
import lanbetra.brainwavestus.net.generateRequestBody
import lanbetra.brainwavestus.utils.TusSp
import org.json.JSONObject

class LoginModel {

    /**
     * Password log-in; nickName is not sent.
     */
    fun login(userName: String, password: String, nickName: String, callback: HttpCallback<TokenBean>) {
        token(NetExpandUtils.service.login(userName = userName, passWord = password), callback)
    }

    /**
     * type "email" (phone holds the account), "tel" (password holds the SMS code) or "one_login"
     * (token from the one-key SDK).
     */
    fun newLogin(
        context: Context,
        type: String,
        phone: String = "",
        password: String = "",
        token: String = "",
        callback: HttpCallback<TokenBean>
    ) {
        // All four keys are sent on every call; parameters the caller omits keep their defaults.
        val params = mapOf("type" to type, "username" to phone, "password" to password, "token" to token)
        token(NetExpandUtils.service.newLogin(generateRequestBody(params)), callback)
    }

    /**
     * No signing key exists on the client, so the sign field is empty.
     */
    fun sendSMS(tel: String, callback: HttpCallback<SendSMS>) {
        NetUtils.instance.execute(NetExpandUtils.service.sendSMS(tel, ""), object : HttpCallback<BaseResponse<SendSMS>>() {
            // Unlike token(), this adapter does not forward showLoadingView or hideLoadingView.
            override fun onSuccess(t: BaseResponse<SendSMS>) = callback.onSuccess(t.result)

            override fun onError(code: Int, message: String) = callback.onError(code, message)

            override fun onFailure() = callback.onFailure()
        })
    }

    /**
     * A reply with access_token is stored (the access, refresh and type of the token) before the
     * callback hears of it; any other reply is passed on as its error_code and message.
     */
    private fun token(observable: Observable<String>, callback: HttpCallback<TokenBean>) {
        NetUtils.instance.execute(observable, object : HttpCallback<String>() {
            override fun onSuccess(t: String) {
                try {
                    // The reply is parsed twice: here to check for access_token, then by Gson into
                    // TokenBean.
                    val json = JSONObject(t)
                    if (!json.has("access_token")) {
                        // optInt gives 0 when error_code is absent, so a reply {} reaches onError
                        // with code 0.
                        callback.onError(json.optInt("error_code"), json.optString("message"))
                        return
                    }
                    val token = Gson().fromJson(t, TokenBean::class.java)
                    // Saved before onSuccess, so any request the callback makes already carries
                    // the new Authorization header.
                    TusSp.tusSp.saveStringToSp("SP_ASSESS_TOKEN", token.access_token)
                    TusSp.tusSp.saveStringToSp("SP_REFRESH_TOKEN", token.refresh_token)
                    // The stored type becomes the header prefix; the interceptor falls back to
                    // Bearer only when nothing is stored.
                    TusSp.tusSp.saveStringToSp("SP_TOKEN_TYPE", token.token_type)
                    callback.onSuccess(token)
                } catch (e: Exception) {
                    // A parse failure lands here before anything is saved; the no-argument onError
                    // carries no code or message.
                    callback.onError()
                }
            }

            override fun onError(code: Int, message: String) = callback.onError(code, message)

            override fun onFailure() = callback.onFailure()

            // Loading hooks are forwarded so the caller's progress UI follows the request.
            override fun showLoadingView() = callback.showLoadingView()

            override fun hideLoadingView() = callback.hideLoadingView()
        })
    }
}
