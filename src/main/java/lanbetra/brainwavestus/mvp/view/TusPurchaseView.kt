/*
 * Receives the created Order through createOrderSuccess; no failure callback is declared.
 */
package lanbetra.brainwavestus.mvp.view

import com.lanbetra.baselibrary.mvp.IView
import lanbetra.brainwavestus.bean.Order

interface TusPurchaseView :IView{
    fun createOrderSuccess(order: Order)
}
