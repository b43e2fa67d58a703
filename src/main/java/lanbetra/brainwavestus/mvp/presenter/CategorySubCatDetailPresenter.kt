/*
 * Declares a presenter for CategorySubCatDetailView that adds no behaviour to BasePresenter.
 */
package lanbetra.brainwavestus.mvp.presenter

import com.lanbetra.baselibrary.mvp.BasePresenter

import lanbetra.brainwavestus.mvp.view.CategorySubCatDetailView

class CategorySubCatDetailPresenter : BasePresenter<CategorySubCatDetailView>() {
}
