/*
 * Wraps two network calls, hot keywords and keyword search. Each turns the raw JSON string it
 * receives into a typed list before handing it to the caller's callback. Error and failure calls
 * pass straight through unchanged. On success the caller always receives a list, which is empty
 * when the body is not a JSON object or has no result field.
 */
package lanbetra.brainwavestus.mvp.model

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.lanbetra.baselibrary.net.HttpCallback
import com.lanbetra.baselibrary.net.NetUtils
import lanbetra.brainwavestus.bean.KeywordDetailBean
import lanbetra.brainwavestus.net.NetExpandUtils
import org.json.JSONObject

class SearchModel {
    /**
     * For a body such as {"result":["sleep","focus"]} the callback receives ["sleep","focus"]; a
     * body that does not start with { yields an empty list.
     */
    fun hotSearchKeyword(callback: HttpCallback<List<String>>) {
        NetUtils.instance
            .execute(NetExpandUtils.service.hotSearchKeyword(),
                object : HttpCallback<String>() {
                    override fun onSuccess(data: String) {
                        val listKeywords = ArrayList<String>()
                        if (data.startsWith("{")) {
                            val jsonObject = JSONObject(data)
                            if (jsonObject.has("result")) {
                                val result = jsonObject.optJSONArray("result")
                                val length = result.length()
                                for (j in 0 until length) {
                                    val keyword = result.getString(j)
                                    listKeywords.add(keyword)
                                }
                            }
                        }
                        callback.onSuccess(listKeywords)
                    }

                    override fun onError(errorCode: Int, msg: String) {
                        callback.onError(errorCode, msg)
                    }

                    override fun onFailure() {
                        callback.onFailure()
                    }
                })
    }

    /**
     * 根据关键字搜索
     *
     * @param keyword
     * @param callback
     */
    fun search(keyword: String, callback: HttpCallback<List<KeywordDetailBean>>) {
        // key_word is passed by name to the service's search method.
        val observable = NetExpandUtils.service.search(key_word = keyword)
        NetUtils.instance
            .execute(observable, object : HttpCallback<String>() {
                override fun onFailure() {
                    callback.onFailure()
                }

                override fun onSuccess(data: String) {
                    val listKeywords = ArrayList<KeywordDetailBean>()
                    // Any parse error is swallowed, so malformed JSON still reaches the caller as
                    // an empty list through onSuccess rather than onError.
                    try {
                        if (data.startsWith("{")) {
                            val jsonObject = JSONObject(data)
                            if (jsonObject.has("result")) {
                                val result = jsonObject.optString("result")
                                val gson = Gson()
                                // result is read as a string and decoded by Gson with a TypeToken,
                                // because a plain class literal cannot carry the List element
                                // type.
                                val items: List<KeywordDetailBean> = gson.fromJson(
                                    result,
                                    object : TypeToken<List<KeywordDetailBean>>() {}.type
                                )
                                listKeywords.addAll(items)
                            }
                        }
                    } catch (e: Exception) {
                    }
                    callback.onSuccess(listKeywords)
                }

                override fun onError(errorCode: Int, msg: String) {
                    callback.onError(errorCode, msg)
                }
            })
    }
}
