/*
 * Fetches the free products, stores an English name in shared preferences, and publishes the
 * result to the optional callback and to TodayFreeLiveData. Unlike the other models, the reply is
 * checked by its "code" field.
 */
package lanbetra.brainwavestus.mvp.model

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.lanbetra.baselibrary.net.HttpCallback
import com.lanbetra.baselibrary.net.NetUtils
import com.lzx.starrysky.utils.SpUtil
import lanbetra.brainwavestus.bean.FreeProduct
import lanbetra.brainwavestus.bean.FreeProductData
import lanbetra.brainwavestus.net.NetExpandUtils
import lanbetra.brainwavestus.viewmodel.TodayFreeLiveData
import org.json.JSONObject

/**
 *  Description: 免费产品
 */
class FreeProductModel {

    fun getFreeProduct(callback: HttpCallback<FreeProductData>? = null) {
        val observable = NetExpandUtils.service.getFreeProduct()
        NetUtils.instance.execute(observable, object : HttpCallback<String>() {
            override fun onError(code: Int, message: String) {
                callback?.onError(code, message)
            }

            override fun onFailure() {
                callback?.onFailure()
            }

            // The callback and the LiveData are reached here even when parsing fails. Any
            // exception, including a missing result object, is swallowed, and an unfilled
            // FreeProductData is delivered.
            override fun onSuccess(t: String) {
                val freeProductData = FreeProductData()
                try {
                    if (t.startsWith("{")) {
                        val json = JSONObject(t)
                        val code = json.optInt("code")
                        if (code == 200) {
                            val result = json.optJSONObject("result")
                            val _free_product = result.optString("free_product")
                            // TypeToken keeps the List<FreeProduct> element type, which a plain
                            // class literal would lose to erasure.
                            val freeProductList = Gson().fromJson<List<FreeProduct>>(_free_product, object : TypeToken<List<FreeProduct>>() {

                            }.type)
                            if (freeProductList.size > 0) {
                                //保存免费产品的englishname
                                freeProductList.forEach {
                                    SpUtil.getInstance().putString("FREE_PRODUCT_ENGLISH_NAME", it.englishname)
                                }
                            } else {
                                // An empty list clears the stored name so an earlier free product
                                // is not kept.
                                SpUtil.getInstance().putString("FREE_PRODUCT_ENGLISH_NAME", "")
                            }
                            freeProductData.free_product = freeProductList
                        }
                    }
                } catch (e: Exception) {

                }
                callback?.onSuccess(freeProductData)
                // postValue can be called off the main thread, and observers receive the value on
                // the main thread.
                TodayFreeLiveData.instance.postValue(freeProductData)
            }
        })
    }
}
