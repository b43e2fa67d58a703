/*
 * Fetches the category list from the server, saves it through CategoryRepository, then hands it to
 * the caller on the main thread. Errors and failures go straight to the optional callback. On
 * success a GlobalScope coroutine runs the insert first, so the callback sees the data only after
 * it has been stored. With a null callback the list is still saved.
 */
package lanbetra.brainwavestus.mvp.model

import com.lanbetra.baselibrary.net.HttpCallback
import com.lanbetra.baselibrary.net.NetUtils
import com.lanbetra.baselibrary.net.base.BaseResponse

import lanbetra.brainwavestus.bean.CategoryBean
import lanbetra.brainwavestus.net.NetExpandUtils
import lanbetra.brainwavestus.repository.CategoryRepository

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class CategoryModel {
    /**
     * Built on the first successful response, not when the model is created.
     */
    private val categoryRepository: CategoryRepository by lazy { CategoryRepository() }

    fun category(callback: HttpCallback<List<CategoryBean>>? = null) {
        val observable = NetExpandUtils.service.category()
        NetUtils.instance.execute(observable, object : HttpCallback<BaseResponse<List<CategoryBean>>>() {
            override fun onError(code: Int, message: String) {
                callback?.onError(code, message)
            }

            override fun onFailure() {
                callback?.onFailure()
            }

            override fun onSuccess(t: BaseResponse<List<CategoryBean>>) {
                try {
                    GlobalScope.launch {
                        // The same list object goes to both the insert and the callback.
                        val categoryData = t.result
                        categoryRepository.insert(categoryData)
                        // Child coroutine on the main dispatcher, so callers may touch UI in
                        // onSuccess.
                        launch(Dispatchers.Main) {
                            callback?.onSuccess(categoryData)
                        }
                    }
                } catch (e: Exception) {
                    // a failure to start the coroutine is ignored
                }

            }
        })
    }
}
