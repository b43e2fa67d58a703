/*
 * Passes sub-category requests for a category id to a lazily created SubCatModel.
 */
package lanbetra.brainwavestus.mvp.presenter

import com.lanbetra.baselibrary.mvp.BasePresenter

import lanbetra.brainwavestus.mvp.model.SubCatModel
import lanbetra.brainwavestus.mvp.view.CategoryDetailView

class CategoryDetailPresenter : BasePresenter<CategoryDetailView>(){

    private val subCatModel by lazy { SubCatModel() }

    /**
     * Only forwards the id; nothing from this call is passed on to the view.
     */
    fun getSubCatByCategoryId(categoryId: Int) {
        subCatModel.getSubCatByCategoryId(categoryId)
    }
    /**
     * Forwards the same id to a separate list request on the model.
     */
    fun getSubCatList(categoryId: Int) {
        subCatModel.getSubCatList(categoryId)
    }
}
