/*
 * Fetches sub-category lists for a category from the service, hands them to an optional callback
 * and stores a copy through SubCatRepository. The two methods call different endpoints, and
 * getSubCatList also stamps each item with the requested category id before storing it. Storage
 * runs in a GlobalScope coroutine, so the callback fires without waiting for the insert to finish.
 */
package lanbetra.brainwavestus.mvp.model

import com.lanbetra.baselibrary.net.HttpCallback
import com.lanbetra.baselibrary.net.NetUtils
import com.lanbetra.baselibrary.net.base.BaseResponse
import lanbetra.brainwavestus.bean.CategorySubCat
import lanbetra.brainwavestus.net.NetExpandUtils
import lanbetra.brainwavestus.repository.SubCatRepository
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class SubCatModel {

    /**
     * Created on first use and shared by both methods.
     */
    private val subCatRepository by lazy { SubCatRepository() }

    /**
     * With a null callback the call still fetches and stores the list; only the notification is
     * dropped.
     */
    fun getSubCatByCategoryId(categoryId: Int, callback: HttpCallback<MutableList<CategorySubCat>>? = null) {
        val observable = NetExpandUtils.service.getSubCatByCategoryId(categoryID = categoryId)
        NetUtils.instance.execute(observable, object : HttpCallback<BaseResponse<MutableList<CategorySubCat>>>() {
            override fun onSuccess(response: BaseResponse<MutableList<CategorySubCat>>) {
                var subCatList = response.result
                GlobalScope.launch {
                    subCatRepository.insertSubCat(subCatList)
                }
                callback?.onSuccess(subCatList)
            }

            override fun onError(code: Int, message: String) {
                callback?.onError(code, message)
            }

            override fun onFailure() {
                callback?.onFailure()
            }
        })
    }

    fun getSubCatList(categoryId: Int, callback: HttpCallback<MutableList<CategorySubCat>>? = null) {
        val observable = NetExpandUtils.service.getSubCatList(categoryID = categoryId)
        NetUtils.instance.execute(observable, object : HttpCallback<BaseResponse<MutableList<CategorySubCat>>>() {
            override fun onSuccess(response: BaseResponse<MutableList<CategorySubCat>>) {
                val subCatList = response.result
                // Each item gets category_id set in place, so the stored rows and the list given
                // to the callback both carry the requested id, e.g. 7 for getSubCatList(7).
                subCatList.forEach {
                    it.category_id = categoryId
                }
                GlobalScope.launch {
                    subCatRepository.insertSubCat(subCatList)
                }

                callback?.onSuccess(subCatList)
            }

            override fun onError(code: Int, message: String) {
                callback?.onError(code, message)
            }

            override fun onFailure() {
                callback?.onFailure()
            }
        })
    }
}
