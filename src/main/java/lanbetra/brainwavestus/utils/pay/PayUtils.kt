/*
 * Dispatches a payment by type key to the matching strategy.
 */
package lanbetra.brainwavestus.utils.pay

import android.app.Activity
import lanbetra.brainwavestus.bean.Order

/**
 * Built on first access; the keys are "aliPay" and "vxPay".
 */
val payDealContext: List<PayDealContext> by lazy {
    ArrayList<PayDealContext>().apply {
        add(PayDealContext("aliPay", DealAliPay()))
        add(PayDealContext("vxPay", DealVXPay()))
    }
}

fun payOptions(
    type: String,
    activity: Activity,
    order: Order,
    payResultListener: PayResultListener
) {
    // Every matching entry pays; an unknown type does nothing.
    for (dealItem in payDealContext) {
        if (dealItem.options(type)) {
            dealItem.deal.doPay(activity,order,payResultListener)
        }
    }
}
