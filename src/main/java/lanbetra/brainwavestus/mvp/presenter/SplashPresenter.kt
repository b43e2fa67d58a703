/*
 * Asks for free-product data and passes the outcome to the attached SplashView, and separately
 * starts a screen-ad load. Each model is created lazily on first use and kept for the presenter's
 * lifetime. freeProduct reports back through view callbacks, while screenAd sends nothing back
 * through this presenter.
 */
package lanbetra.brainwavestus.mvp.presenter

import android.app.Application
import androidx.lifecycle.ViewModelStoreOwner
import com.lanbetra.baselibrary.mvp.BasePresenter
import com.lanbetra.baselibrary.net.HttpCallback
import lanbetra.brainwavestus.bean.FreeProductData
import lanbetra.brainwavestus.mvp.model.FreeProductModel
import lanbetra.brainwavestus.mvp.model.ScreenAdModel
import lanbetra.brainwavestus.mvp.view.SplashView

class SplashPresenter : BasePresenter<SplashView>() {
    private val freeProductModel: FreeProductModel by lazy { FreeProductModel() }
    private val screenAdModel: ScreenAdModel by lazy { ScreenAdModel() }

    /**
     * Success, server error and failure each map to one view method; when view is null the result
     * is dropped silently.
     */
    fun freeProduct() {
        freeProductModel.getFreeProduct(object : HttpCallback<FreeProductData>() {
            override fun onSuccess(t: FreeProductData) {
                view?.freeProduct(t)
            }

            override fun onError(code: Int, message: String) {
                view?.onError(code, message)
            }

            override fun onFailure() {
                view?.onFailure()
            }
        })
    }

    /**
     * Passes the application and owner straight to ScreenAdModel.getAd; nothing here calls the
     * view, so any ad result stays on the model side.
     */
    fun screenAd(context: Application, owner: ViewModelStoreOwner) {
        screenAdModel.getAd(context,owner)
    }
}
