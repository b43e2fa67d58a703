/*
 * Fetches custom packages and product details from the network service and passes each outcome to
 * an optional callback. Each method hands a service observable to NetUtils with an anonymous
 * HttpCallback; errors and failures pass straight through, while onSuccess unwraps or parses the
 * body. Custom packages and the full product list are also cached in the local repository, but a
 * single product detail is not.
 */
package lanbetra.brainwavestus.mvp.model

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.lanbetra.baselibrary.net.HttpCallback
import com.lanbetra.baselibrary.net.NetUtils
import com.lanbetra.baselibrary.net.base.BaseResponse
import lanbetra.brainwavestus.bean.CustomPackage
import lanbetra.brainwavestus.bean.ProductDetail
import lanbetra.brainwavestus.net.NetExpandUtils
import lanbetra.brainwavestus.repository.ProductDetailRepository
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class ProductModel {
    /**
     * It is created lazily on first use, and internal visibility lets other classes in the module
     * reach it.
     */
    internal val productDetailRepository: ProductDetailRepository by lazy { ProductDetailRepository() }


    fun getCustomPackage(callback: HttpCallback<List<CustomPackage>>? = null) {
        val observable = NetExpandUtils.service.customPackage()
        // The body is requested as a raw String and parsed by hand below, rather than through
        // BaseResponse.
        NetUtils.instance.execute(observable, object : HttpCallback<String>() {
            override fun onError(code: Int, message: String) {
                callback?.onError(code, message)
            }

            override fun onFailure() {
                callback?.onFailure()
            }

            // On success the packages are stored and then passed to the caller's callback.
            override fun onSuccess(t: String) {
                try {
                    t.apply {
                        // Only a body that starts with "[" is parsed as a JSON array; any other
                        // body reaches no callback. The TypeToken keeps the List element type that
                        // erasure would lose.
                        if (startsWith("[")) {
                            val result = Gson().fromJson<List<CustomPackage>>(t, object : TypeToken<List<CustomPackage>>() {}.type)
                            productDetailRepository.insertCustomPackage(result)
                            callback?.onSuccess(result)
                        }
                    }
                } catch (e: Exception) {
                }
            }
        })
    }


    fun getProductAllList(callback: HttpCallback<List<ProductDetail>>? = null) {
        val observable = NetExpandUtils.service.getProductAllList()
        NetUtils.instance.execute(observable, object : HttpCallback<BaseResponse<List<ProductDetail>>>() {
            override fun onError(code: Int, message: String) {
                callback?.onError(code, message)
            }

            override fun onFailure() {
                callback?.onFailure()
            }

            override fun onSuccess(t: BaseResponse<List<ProductDetail>>) {
                val result = t.result
                // Both tables are cleared before reinsertion, so the cache holds only this
                // response; each detail adds its subcat row and then its product row.
                GlobalScope.launch {
                    productDetailRepository.deleteSubCtAll()
                    productDetailRepository.deleteProductAll()
                    result.forEach {
                        productDetailRepository.insertSubCat(it.subcat)
                        productDetailRepository.insertProduct(it.product)
                    }
                }
                // This runs without waiting for the coroutine, so the caller can get the list
                // before the database writes finish.
                callback?.onSuccess(result)
            }
        })
    }


    fun getProductDetailByID(subCatId: String, callback: HttpCallback<ProductDetail>? = null) {
        val observable = NetExpandUtils.service.getProductDetailById(id = subCatId)
        NetUtils.instance.execute(observable, object : HttpCallback<BaseResponse<ProductDetail>>() {
            override fun onError(code: Int, message: String) {
                callback?.onError(code, message)
            }

            override fun onFailure() {
                callback?.onFailure()
            }

            override fun onSuccess(t: BaseResponse<ProductDetail>) {
                // The detail is handed on as it is and is not stored locally.
                val result = t.result
                callback?.onSuccess(result)

            }
        })
    }
}
