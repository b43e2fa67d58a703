/*
 * Receives one FreeProductData value through its single freeProduct callback.
 */
package lanbetra.brainwavestus.mvp.view

import com.lanbetra.baselibrary.mvp.IView
import lanbetra.brainwavestus.bean.FreeProductData

interface SessionsFragmentView :IView{

    fun freeProduct(freeProductData: FreeProductData)

}
