/*
 * Has no members of its own; it only parameterizes the base presenter.
 */
package lanbetra.brainwavestus.mvp.presenter

import com.lanbetra.baselibrary.mvp.BasePresenter
import lanbetra.brainwavestus.mvp.view.ProductDetailFragmentView

class ProductDetailFragmentPresenter : BasePresenter<ProductDetailFragmentView>() {

}
