/*
 * Contains no methods; only the view type is supplied to the base.
 */
package lanbetra.brainwavestus.mvp.presenter

import com.lanbetra.baselibrary.mvp.BasePresenter
import lanbetra.brainwavestus.mvp.view.ProductIntroductionView

class ProductIntroductionPresenter : BasePresenter<ProductIntroductionView>(){

}
