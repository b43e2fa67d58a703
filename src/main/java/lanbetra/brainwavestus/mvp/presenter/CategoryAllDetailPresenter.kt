/*
 * Declares a presenter for CategoryAllDetailView that adds no behaviour to BasePresenter.
 */
package lanbetra.brainwavestus.mvp.presenter

import com.lanbetra.baselibrary.mvp.BasePresenter

import lanbetra.brainwavestus.mvp.view.CategoryAllDetailView

class CategoryAllDetailPresenter : BasePresenter<CategoryAllDetailView>() {

}
