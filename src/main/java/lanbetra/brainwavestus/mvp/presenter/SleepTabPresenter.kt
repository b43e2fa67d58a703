/*
 * Fetches subcategories for SleepTabView through SubCatModel. getSubCatByCategoryId passes the
 * category id to the model and forwards the returned list, or the error code and message, or a
 * failure, to the attached view.
 */
package lanbetra.brainwavestus.mvp.presenter

import com.lanbetra.baselibrary.mvp.BasePresenter
import com.lanbetra.baselibrary.net.HttpCallback

import lanbetra.brainwavestus.bean.CategorySubCat
import lanbetra.brainwavestus.mvp.model.SubCatModel
import lanbetra.brainwavestus.mvp.view.SleepTabView

class SleepTabPresenter :BasePresenter<SleepTabView>(){
    private val  subCatModel by lazy {
        SubCatModel()
    }

    /**
     * 按分类 id 获取子分类
     */
    fun getSubCatByCategoryId(categoryId: Int) {
        // Each callback null-checks the view, so when no view is attached the result is dropped.
        subCatModel.getSubCatByCategoryId(categoryId,object :HttpCallback<MutableList<CategorySubCat>>(){
            override fun onSuccess(t: MutableList<CategorySubCat>) {
                view?.categorySbuCat(t)
            }

            override fun onError(code: Int, message: String) {
                view?.onError(code,message)
            }

            override fun onFailure() {
                view?.onFailure()
            }

        })
    }

}
