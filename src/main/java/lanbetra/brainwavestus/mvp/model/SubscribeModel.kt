/*
 * Handles subscription data keyed by a group id. getSubscribeGroupId asks the service for the
 * group tied to this device's token and saves it in TusSp under SUBSCRIBE_GROUP_ID.
 * getSubscribeList reads that saved id to request the matching subscriptions. Because the save
 * happens in an asynchronous callback, getSubscribeList sees a group id only after an earlier
 * lookup has completed; until then it sends 0.
 */
package lanbetra.brainwavestus.mvp.model

import android.content.Context
import android.util.Log
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.lanbetra.baselibrary.net.HttpCallback
import com.lanbetra.baselibrary.net.NetUtils
import com.lanbetra.baselibrary.net.base.BaseResponse
import lanbetra.brainwavestus.bean.SubscribeBean
import lanbetra.brainwavestus.bean.SubscribeGroupId
import lanbetra.brainwavestus.net.NetExpandUtils
import lanbetra.brainwavestus.repository.SubscribeRepository
import lanbetra.brainwavestus.utils.TusSp
import lanbetra.brainwavestus.utils.getDeviceToken
import org.json.JSONObject

class SubscribeModel {

    private val subscribeRepository by lazy { SubscribeRepository() }


    fun getSubscribeGroupId(context: Context) {
        Log.e("=======================================", getDeviceToken(context))
        val observable = NetExpandUtils.service.getSubscribeGroupId(deviceID = getDeviceToken(context))
        NetUtils.instance.execute(observable, object : HttpCallback<BaseResponse<SubscribeGroupId>>() {
            override fun onSuccess(response: BaseResponse<SubscribeGroupId>) {
                // Only a response with code 200 updates the stored id; any exception while reading
                // it is swallowed, leaving the previous value in place.
                try {
                    if (response.code == 200) {
                        val data = response.result
                        Log.e("=======================================", "groupId" + data.group_id)
                        TusSp.getTusSp().saveIntToSp("SUBSCRIBE_GROUP_ID", data.group_id)
                    }
                } catch (e: Exception) {
                }
            }

            // Errors and failures of the lookup are ignored, so callers get no signal and the
            // stored id stays unchanged.
            override fun onError(code: Int, message: String) {
            }

            override fun onFailure() {
            }
        })
    }

    fun getSubscribeList(callback: HttpCallback<List<SubscribeBean>>) {
        val groupId = TusSp.getTusSp().getIntValue("SUBSCRIBE_GROUP_ID", 0)
        val observable = NetExpandUtils.service.subscribeList(groupId = groupId)

        NetUtils.instance.execute(observable, object : HttpCallback<String>() {
            override fun onSuccess(body: String) {
                // A body not starting with { is reported as an error; otherwise the text of the
                // sub field is parsed by Gson into a list of SubscribeBean.
                if (body.startsWith("{")) {
                    val json = JSONObject(body)
                    val jsonString = json.optString("sub")
                    val subList =  Gson().fromJson<List<SubscribeBean>>(jsonString, object : TypeToken<List<SubscribeBean>>() {}.type)
                    callback.onSuccess(subList)
                } else {
                    callback.onError()
                }
            }

            // Coded errors are not passed to the callback, while onFailure is.
            override fun onError(code: Int, message: String) {
            }

            override fun onFailure() {
                callback.onFailure()
            }
        })
    }
}
