/*
 * Loads the current user's info, keyed by this device's token, and decides from the JSON body
 * whether the call really succeeded. A body carrying error_code or status_code becomes onError.
 * Otherwise the user is parsed, stored through UserInfoRepository and handed to the caller, and
 * then orders, subscriptions and collections are reloaded. The callback is optional, so the call
 * may run only for these side effects.
 */
package lanbetra.brainwavestus.mvp.model

import android.content.Context
import com.google.gson.Gson
import com.lanbetra.baselibrary.net.HttpCallback
import com.lanbetra.baselibrary.net.NetUtils
import lanbetra.brainwavestus.bean.UserInfo
import lanbetra.brainwavestus.net.NetExpandUtils
import lanbetra.brainwavestus.repository.UserInfoRepository
import lanbetra.brainwavestus.utils.getDeviceToken
import android.text.TextUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import org.json.JSONObject

class UserInfoModel {

    /**
     * Created on first use and then shared by both order refreshes below.
     */
    private val orderModel by lazy {
        OrderModel()
    }

    fun getUserInfo(context: Context, callback: HttpCallback<UserInfo>? = null) {
        val deviceToken = getDeviceToken(context)
        val observable = NetExpandUtils.service.getUserInfo(deviceToken)
        NetUtils.instance.execute(observable, object : HttpCallback<String>() {

            override fun onError(code: Int, message: String) {
                callback?.onError(code, message)
            }

            override fun onFailure() {
                callback?.onFailure()
            }

            override fun onSuccess(t: String) {
                // An empty body is reported as onFailure instead of parsed, since JSONObject would
                // throw on it.
                if (TextUtils.isEmpty(t)) {
                    callback?.onFailure()
                    return
                }
                val jsonObject = JSONObject(t)
                val hasErrorCode = jsonObject.has("error_code")
                val hasStatusCode = jsonObject.has("status_code")
                // error_code is checked first, so a body holding both keys reports error_code;
                // optInt yields 0 if the value isn't numeric.
                if (hasErrorCode) {
                    val code = jsonObject.optInt("error_code")
                    val message = jsonObject.optString("message")
                    callback?.onError(code, message)
                } else if (hasStatusCode) {
                    val code = jsonObject.optInt("status_code")
                    val message = jsonObject.optString("message")
                    callback?.onError(code, message)
                } else {
                    // Store the user and refresh the related data in the background; the caller
                    // hears of the stored user on the main thread.
                    GlobalScope.launch(Dispatchers.IO) {
                        val info = Gson().fromJson(t, UserInfo::class.java)
                        UserInfoRepository().insert(info)
                        launch(Dispatchers.Main) { callback?.onSuccess(info) }

                        // These four refreshes start together as children of the launched
                        // coroutine; nothing awaits their results.
                        async { orderModel.getUserOrder() }
                        async { orderModel.getSubscribeOrder() }
                        async { CollectionModel().getUserCollection() }
                        async { SubscribeModel().getSubscribeGroupId(context) }
                    }
                }
            }
        })
    }
}
