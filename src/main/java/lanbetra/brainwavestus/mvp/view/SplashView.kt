/*
 * Declares the same freeProduct callback as SessionsFragmentView, taking a FreeProductData.
 */
package lanbetra.brainwavestus.mvp.view

import com.lanbetra.baselibrary.mvp.IView
import lanbetra.brainwavestus.bean.FreeProductData

interface SplashView : IView {
    fun freeProduct(freeProductData: FreeProductData)
}
