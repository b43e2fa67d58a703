/*
 * Payment strategy that passes an order and its listener to the shared Alipay singleton, with no
 * promo code.
 */
package lanbetra.brainwavestus.utils.pay

import android.app.Activity
import lanbetra.brainwavestus.bean.Order
import lanbetra.brainwavestus.utils.pay.alipay.AliPayMessage

class DealAliPay : PayStrategy {
    override fun doPay(activity: Activity, order: Order, payResultListener: PayResultListener) {
        AliPayMessage.instance.pay(activity,order,"",payResultListener)
    }
}
