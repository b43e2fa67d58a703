/*
 * Requests the free product data through the model and routes each callback outcome to the view.
 * Success passes the data, an error passes its code and message, and a failure sends a bare
 * notice. Each forward goes through view?, so nothing is delivered when no view is attached.
 */
package lanbetra.brainwavestus.mvp.presenter

import com.lanbetra.baselibrary.mvp.BasePresenter
import com.lanbetra.baselibrary.net.HttpCallback
import lanbetra.brainwavestus.bean.FreeProductData
import lanbetra.brainwavestus.mvp.model.FreeProductModel
import lanbetra.brainwavestus.mvp.view.SessionsFragmentView

class SessionsFragmentPresenter : BasePresenter<SessionsFragmentView>() {

    /**
     * Created on the first freeProduct call, so no model exists until a request is made.
     */
    private val freeProductModel by lazy { FreeProductModel() }
        fun freeProduct(){
            freeProductModel.getFreeProduct(object : HttpCallback<FreeProductData>(){
                override fun onError(code: Int, message: String) {
                    view?.onError(code, message)
                }

                override fun onFailure() {
                    view?.onFailure()
                }

                override fun onSuccess(t: FreeProductData) {
                    view?.freeProduct(t)
                }

            })
    }
}
