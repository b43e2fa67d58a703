/*
 * Keeps the signed-in user's collected items in a local store in step with the server, and builds
 * display lists from that store. The two network methods send a request through NetUtils. On
 * success they parse the raw JSON reply on a GlobalScope coroutine and then write to
 * userCollectionRepository: getUserCollection replaces all of the user's rows, while
 * editUserCollection adds or removes one. The suspend readers take the stored English names, turn
 * each into a product key with changeBnEnglish, and build SongInfo or AddRecordings entries from
 * the matching products. Titles get "(Bi)" for names that isBnSession accepts, and user id -1
 * stands in whenever no user info exists.
 */
package lanbetra.brainwavestus.mvp.model

import com.lanbetra.baselibrary.net.HttpCallback
import com.lanbetra.baselibrary.net.NetUtils
import com.lzx.basecode.SongInfo

import lanbetra.brainwavestus.bean.AddRecordings
import lanbetra.brainwavestus.bean.Product
import lanbetra.brainwavestus.bean.UserCollection
import lanbetra.brainwavestus.const_.getImagePath
import lanbetra.brainwavestus.const_.getMusicPath
import lanbetra.brainwavestus.net.NetExpandUtils
import lanbetra.brainwavestus.repository.ProductDetailRepository
import lanbetra.brainwavestus.repository.UserCollectionRepository
import lanbetra.brainwavestus.utils.changeBnEnglish
import lanbetra.brainwavestus.utils.getUserInfo
import lanbetra.brainwavestus.utils.isBnSession

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

class CollectionModel {

    /**
     * Created lazily on first use, then shared by every method here, so all reads and writes go to
     * the same repository instance.
     */
    internal val userCollectionRepository: UserCollectionRepository by lazy { UserCollectionRepository() }
    private val productDetailRepository: ProductDetailRepository by lazy { ProductDetailRepository() }

    /**
     * Takes no callback and ignores failures and errors, so the caller is never told whether the
     * toggle happened or whether the local store changed.
     */
    fun editUserCollection(englishName: String) {
        val observable = NetExpandUtils.service.editCollection(englishName = englishName)
        NetUtils.instance.execute(observable, object : HttpCallback<String>() {
            override fun onFailure() {
            }

            override fun onError(code: Int, message: String) {
            }

            // The server acts as a toggle: status 1 means the item is now collected, so it is
            // stored locally; any other status removes the local row. Replies not starting with
            // "{", not valid JSON, lacking "result" or whose result is not an object change nothing.
            override fun onSuccess(t: String) {
                GlobalScope.launch {
                    // With no user info, the row is inserted or deleted under id -1.
                    val userId = getUserInfo()?.user_id ?: -1
                    if (t.startsWith("{")) {
                        val resultObj = try { org.json.JSONObject(t) } catch (e: JSONException) { return@launch }
                        if (resultObj.has("result")) {
                            val result = resultObj.optJSONObject("result") ?: return@launch
                            val status = result.optInt("status")
                            if (status == 1) {
                                val userCollection = UserCollection()
                                userCollection.userId = userId
                                userCollection.englishName = englishName
                                userCollectionRepository.insert(userCollection)
                            } else {
                                userCollectionRepository.deleteUserCollectionByEnglishName(englishName, userId)
                            }
                        }
                    }
                }
            }
        })
    }

    /**
     * Keeps the order of the stored names. Names with no matching product are dropped without
     * notice, so the list can be shorter than the stored collection.
     */
    suspend fun getCollectionPlaylist(): MutableList<SongInfo> {
        val songInfos = mutableListOf<SongInfo>()
        val userId = getUserInfo()?.user_id ?: -1
        val userCollections = userCollectionRepository.queryUserAllCollectionEnglishName(userId)
        val changeBnCollectionEnglishName = mutableListOf<String>()
        // The stored names can't be used as product keys directly. Each one is converted first, so
        // several stored names may map to the same key.
        userCollections.map {
            changeBnCollectionEnglishName.add(changeBnEnglish(it))
        }
        val products = productDetailRepository.queryProductByEnglishNames(changeBnCollectionEnglishName)
        val productMap = HashMap<String, Product>()
        // If two products share an englishname, HashMap.put keeps the later one.
        products.map { productMap.put(it.englishname, it) }
        userCollections.map {
            // Tested on the stored name, not the converted key.
            val isBn = isBnSession(it)
            productMap[changeBnEnglish(it)]?.let { product ->
                val songInfo = SongInfo()
                // Runs one detail query per matched entry. A product with no cat_id is looked up
                // with -1.
                val productDetail = productDetailRepository.queryProductDetailByCatId(product.cat_id ?: -1)
                val headMap = HashMap<String, String?>()
                headMap["brainstate"] = product.brainstate
                headMap["length"] = product.length
                songInfo.description = product.description
                // The cover and "category" are set only when both the detail and its subcat exist.
                // Otherwise songCover keeps its default and headMap has no "category" key.
                productDetail?.subcat?.let {
                    songInfo.songCover = getImagePath(it.version_subcat_img)
                    headMap["category"] = it.name
                }
                // The URL and songId come from the stored name, so two stored names that share a
                // product still get different ids.
                songInfo.songUrl = getMusicPath(it)
                songInfo.songId = it
                // For example, product name "Focus" on a name that isBnSession accepts gives
                // "Focus(Bi)".
                songInfo.songName = if (isBn) "${product.name}(Bi)" else product.name
                songInfo.artist = product.brainstate
                songInfo.headData = headMap
                songInfos.add(songInfo)
            }
        }
        return songInfos
    }

    /**
     * Failure and error go straight to the optional callback. Every success reaches onSuccess on
     * the main thread, even when the reply can't be used.
     */
    fun getUserCollection(callback: HttpCallback<MutableList<UserCollection>>? = null) {
        val observable = NetExpandUtils.service.getUserCollection()
        NetUtils.instance.execute(observable, object : HttpCallback<String>() {
            override fun onFailure() {
                callback?.onFailure()
            }

            override fun onError(code: Int, message: String) {
                callback?.onError(code, message)
            }

            override fun onSuccess(t: String) {
                GlobalScope.launch {
                    val userId = getUserInfo()?.user_id ?: -1
                    val userCollections = mutableListOf<UserCollection>()
                    // A reply that is not valid JSON counts as one not starting with "{".
                    val jsonObject = try { JSONObject(t) } catch (e: JSONException) { null }
                    // If either check fails, the local rows are left as they are and the callback
                    // receives an empty list.
                    if (t.startsWith("{") && jsonObject != null) {
                        if (jsonObject.has("result")) {
                            // A result that is null or not a list counts as an empty list.
                            val englishNameArray = jsonObject.optJSONArray("result") ?: JSONArray()
                            val englishNameArrayLen = englishNameArray.length()
                            for (i in 0 until englishNameArrayLen) {
                                val englishName = englishNameArray.getString(i)
                                val userCollection = UserCollection()
                                userCollection.englishName = englishName
                                userCollection.userId = userId
                                userCollections.add(userCollection)
                            }
                        }
                        // This clears the user's rows before refilling them from the server list,
                        // so they mirror the last reply. A reply with no "result" leaves them empty.
                        userCollectionRepository.deleteUserCollection(userId)
                        // When the reply yields no names, the delete above still runs, but there
                        // is nothing to insert.
                        if (userCollections.size > 0) {
                            userCollectionRepository.insert(userCollections)
                        }
                    }
                    // This child coroutine is launched only after the delete and insert have been
                    // called, and it delivers the list on the main thread.
                    launch(Dispatchers.Main) {
                        callback?.onSuccess(userCollections)
                    }
                }
            }
        })
    }

    /**
     * Uses the same key matching as getCollectionPlaylist but makes no per-item detail query. It
     * fills only the id, length, English name and title.
     */
    suspend fun queryCollectionProductByEnglishName(): MutableList<AddRecordings> {
        val recordings = mutableListOf<AddRecordings>()
        val userId = getUserInfo()?.user_id ?: -1
        val userCollections = userCollectionRepository.queryUserAllCollectionEnglishName(userId)
        val changeBnCollectionEnglishName = mutableListOf<String>()
        userCollections.map { changeBnCollectionEnglishName.add(changeBnEnglish(it)) }
        val products = productDetailRepository.queryProductByEnglishNames(changeBnCollectionEnglishName)
        val productMap = HashMap<String, Product>()
        products.map { productMap.put(it.englishname, it) }
        userCollections.map {
            productMap[changeBnEnglish(it)]?.let { product ->
                val recording = AddRecordings()
                recording.id = product.id
                recording.sessionTime = product.length
                // Stores the original name rather than the converted key, so the entry still
                // identifies the exact collected item.
                recording.englishName = it
                val isBn = isBnSession(it)
                recording.title = if (isBn) "${product.name}(Bi)" else product.name
                recordings.add(recording)
            }
        }
        return recordings
    }

    /**
     * Reads only the local store and makes no server request. Whatever the repository returns for
     * this name and user is passed to the optional callback on the main thread.
     */
    fun queryUserCollectionByEnglishName(englishName: String, callback: HttpCallback<UserCollection?>? = null) {
        GlobalScope.launch {
            val userId = getUserInfo()?.user_id ?: -1
            val collection = userCollectionRepository.queryUserCollectionByEnglishName(englishName, userId)
            launch(Dispatchers.Main) {
                callback?.onSuccess(collection)
            }
        }
    }


}
