/*
 * Fetches the screen ad from the server and publishes it through the screen-ad view model's
 * LiveData, scoped to the given owner. Only a successful response posts a value; onError and
 * onFailure post nothing.
 */
package lanbetra.brainwavestus.mvp.model

import android.app.Application
import androidx.lifecycle.ViewModelStoreOwner
import com.google.gson.Gson
import com.lanbetra.baselibrary.net.HttpCallback
import com.lanbetra.baselibrary.net.NetUtils
import lanbetra.brainwavestus.bean.ScreenAd
import lanbetra.brainwavestus.net.NetExpandUtils
import lanbetra.brainwavestus.viewmodel.getScreenAdViewModel
import org.json.JSONObject

class ScreenAdModel {
    fun getAd(context: Application, owner: ViewModelStoreOwner) {
        val observable = NetExpandUtils.service.getScreenAD()
        NetUtils.instance.execute(observable, object : HttpCallback<String>() {
            override fun onSuccess(data: String) {
                val jsonObject = JSONObject(data)
                val result = jsonObject.optString("result")
                val code = jsonObject.optInt("code")
                val ad: ScreenAd
                // An empty result array or any code other than 200 posts a blank ScreenAd, so
                // observers still receive a value after every successful response.
                if ("[]" == result || code != 200) {
                    ad = ScreenAd()
                } else {
                    val gson = Gson()
                    ad = gson.fromJson(result, ScreenAd::class.java)
                }
                // postValue allows this call to run on the network callback's thread rather than
                // the main thread.
                getScreenAdViewModel(context, owner).adLivData.postValue(ad)
            }

            override fun onError(code: Int, message: String) {

            }

            override fun onFailure() {
            }
        })
    }
}
