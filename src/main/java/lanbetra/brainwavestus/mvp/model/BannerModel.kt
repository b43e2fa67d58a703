/*
 * Loads the top banner list and the bottom banner from the server as raw JSON and parses them with
 * Gson. The top banner list also replaces the local cache in BannerRepository. The delete and
 * insert run in a coroutine, so the callback may receive the list before the cache is updated.
 */
package lanbetra.brainwavestus.mvp.model

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.lanbetra.baselibrary.net.HttpCallback
import com.lanbetra.baselibrary.net.NetUtils

import lanbetra.brainwavestus.bean.Banner
import lanbetra.brainwavestus.bean.BottomBanner
import lanbetra.brainwavestus.net.NetExpandUtils
import lanbetra.brainwavestus.repository.BannerRepository

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

import org.json.JSONObject

class BannerModel {
    /**
     * The repository is created on first use, so calls to bottomBanner alone never build it.
     */
    private val bannerRepository by lazy { BannerRepository() }
    /**
     * banner
     */
    fun banner(callback: HttpCallback<List<Banner>>? = null) {
        val observable =
            NetExpandUtils.service.getBanner()

        NetUtils.instance.execute(observable, object : HttpCallback<String>() {
            override fun onSuccess(json: String) {
                // On a parse failure the callback gets onError and the cached banners stay as they
                // were.
                try{
                    // The body is read as a bare JSON array of Banner, unlike bottomBanner, which
                    // unwraps a code/result envelope.
                    var list = Gson().fromJson<List<Banner>>(
                        json,
                        object : TypeToken<List<Banner>>() {}.type
                    )
                    GlobalScope.launch {
                        // The delete runs before the insert, so old entries are cleared before the
                        // new list is stored.
                        bannerRepository.deleteBannerAll()
                        bannerRepository.insertBanner(list)
                    }
                    callback?.onSuccess(list)
                }catch (e:Exception){
                    callback?.onError()
                }
            }

            override fun onError(code: Int, error: String) {
                callback?.onError(code,error)
            }

            override fun onFailure() {
                callback?.onFailure()
            }
        })
    }

    fun bottomBanner(callback: HttpCallback<BottomBanner>) {
        var observable =
            NetExpandUtils.service.getBottomBanenr()

        NetUtils.instance.execute(observable, object : HttpCallback<String>() {
            override fun onSuccess(t: String) {
                try {
                    var json = JSONObject(t)
                    // Only a code of 200 reaches the callback; other codes, parse errors and
                    // network failures leave it uncalled.
                    if (json.optInt("code") == 200) {
                        var result = json.optString("result")
                        var banner = Gson().fromJson<BottomBanner>(
                            result,
                            BottomBanner::class.java
                        )
                        callback.onSuccess(banner)
                    }
                } catch (e: Exception) {
                }
            }

            override fun onError(code: Int, error: String) {
            }

            override fun onFailure() {
            }
        })
    }
}
