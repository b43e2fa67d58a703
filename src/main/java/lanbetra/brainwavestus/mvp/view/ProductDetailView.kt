/*
 * Receives a ProductDetail that is declared nullable, so implementers must handle a null argument.
 */
package lanbetra.brainwavestus.mvp.view

import com.lanbetra.baselibrary.mvp.IView
import lanbetra.brainwavestus.bean.ProductDetail

interface ProductDetailView :IView{
    fun productDetail(data: ProductDetail?)
}
