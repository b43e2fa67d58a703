/*
 * Fetches the server configuration and stores only the subscribe button title in SpUtil. There is
 * no callback, and errors and failures do nothing, so an earlier stored title stays in place.
 */
package lanbetra.brainwavestus.mvp.model

import com.google.gson.Gson
import com.lanbetra.baselibrary.net.HttpCallback
import com.lanbetra.baselibrary.net.NetUtils
import com.lzx.starrysky.utils.SpUtil

import lanbetra.brainwavestus.bean.Config
import lanbetra.brainwavestus.net.NetExpandUtils

import org.json.JSONObject

class ConfigModel {
    fun getMeConfig() {

        val observable = NetExpandUtils.service.meConfig()
        NetUtils.instance.execute(observable, object : HttpCallback<String>() {
            override fun onSuccess(t: String) {
                if (t.startsWith("{")) {
                    val jsonObj = JSONObject(t)
                    if (jsonObj.has("result")) {
                        // optString returns the nested "result" object as JSON text, which Gson
                        // then parses into Config.
                        val result = jsonObj.optString("result")
                        val config = Gson().fromJson(result, Config::class.java)
                        // Whatever code reads the title back must use this exact spelling of the
                        // key.
                        val key = "SUbSCRIBE_BUTTON_TITLE"
                        SpUtil.instance.putString(key, config.subscribe.title)
                    }
                }
            }

            override fun onError(code: Int, message: String) {

            }

            override fun onFailure() {
            }

        })
    }
}
