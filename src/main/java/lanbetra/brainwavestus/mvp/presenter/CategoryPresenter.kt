/*
 * Fetches the category list through a lazily built CategoryModel, with no use of the view.
 */
package lanbetra.brainwavestus.mvp.presenter

import com.lanbetra.baselibrary.mvp.BasePresenter
import com.lanbetra.baselibrary.net.HttpCallback

import lanbetra.brainwavestus.bean.CategoryBean
import lanbetra.brainwavestus.mvp.model.CategoryModel
import lanbetra.brainwavestus.mvp.view.CategoryView

class CategoryPresenter : BasePresenter<CategoryView>() {
    private val categoryModel by lazy { CategoryModel() }
    /**
     * The caller's callback, or null by default, goes to the model unchanged, so results reach
     * whoever supplied it rather than CategoryView.
     */
    fun category(callback: HttpCallback<List<CategoryBean>>? = null) {
        categoryModel.category(callback)
    }

}
