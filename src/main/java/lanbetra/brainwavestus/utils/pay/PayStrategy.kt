/*
 * Common entry point that each payment channel implements to start paying an order.
 */
package lanbetra.brainwavestus.utils.pay

import android.app.Activity
import lanbetra.brainwavestus.bean.Order

interface PayStrategy {
    fun doPay(activity: Activity, order: Order, payResultListener: PayResultListener)
}
