/*
 * Fetches the alert ad as raw JSON and passes an AlertAd to the callback; transport failures and
 * error codes are not forwarded.
 */
package lanbetra.brainwavestus.mvp.model

import com.google.gson.Gson
import com.lanbetra.baselibrary.net.HttpCallback
import com.lanbetra.baselibrary.net.NetUtils

import lanbetra.brainwavestus.bean.AlertAd
import lanbetra.brainwavestus.net.NetExpandUtils

import org.json.JSONObject

class AlertADModel {
    fun getAd(callback: HttpCallback<AlertAd>) {
        val observable = NetExpandUtils.service
            .getAlertAD()
        NetUtils.instance.execute(observable, object : HttpCallback<String>() {
            override fun onFailure() {
            }

            override fun onSuccess(t: String) {
                val json = JSONObject(t)
                val result = json.optString("result")
                val code = json.optInt("code")
                var ad: AlertAd
                // An ad is parsed only when result is not the literal "[]" and code is 200; for
                // example, code 200 with result "[]" yields a default AlertAd().
                if (!"[]".equals(result) && code == 200) {
                    ad = Gson().fromJson<AlertAd>(
                        result,
                        AlertAd::class.java
                    )
                } else {
                    ad = AlertAd()
                }
                if (callback != null) {
                    callback.onSuccess(ad)
                }
            }

            override fun onError(code: Int, error: String) {
            }
        })
    }
}
