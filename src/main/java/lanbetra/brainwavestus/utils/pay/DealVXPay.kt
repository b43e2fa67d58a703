/*
 * Payment strategy that forwards an order and its result listener to the VXPayManage singleton to
 * start payment.
 */
package lanbetra.brainwavestus.utils.pay

import android.app.Activity
import lanbetra.brainwavestus.bean.Order
import lanbetra.brainwavestus.utils.pay.vxpay.VXPayManage

class DealVXPay : PayStrategy {
    override fun doPay(activity: Activity, order: Order, payResultListener: PayResultListener) {
        VXPayManage.instance.pay(order,payResultListener)
    }
}
