/*
 * Fetches a product's detail by the given sub-category id through the product model and forwards
 * success, error and failure to the matching view methods.
 */
package lanbetra.brainwavestus.mvp.presenter

import com.lanbetra.baselibrary.mvp.BasePresenter
import com.lanbetra.baselibrary.net.HttpCallback
import lanbetra.brainwavestus.bean.ProductDetail
import lanbetra.brainwavestus.mvp.model.ProductModel
import lanbetra.brainwavestus.mvp.view.ProductDetailView

class ProductDetailPresenter : BasePresenter<ProductDetailView>() {

    private val productModel by lazy {
        ProductModel()
    }

    fun getProductDetailById(subCatId: String) {
        productModel.getProductDetailByID(subCatId, object : HttpCallback<ProductDetail>() {
            override fun onError(code: Int, message: String) {
                view?.onError(code, message)
            }

            override fun onFailure() {
                view?.onFailure()
            }

            override fun onSuccess(t: ProductDetail) {
                // Each call is skipped while no view is attached, so late results are dropped.
                view?.productDetail(t)
            }

        })
    }
}
