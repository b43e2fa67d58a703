/*
 * Callback for payment outcomes, one method per channel, each given the order that was paid.
 */
package lanbetra.brainwavestus.utils.pay

import com.tencent.mm.opensdk.modelbase.BaseResp
import lanbetra.brainwavestus.bean.Order
import lanbetra.brainwavestus.utils.pay.alipay.PayResult

interface PayResultListener {
    fun onAliPayResult(order: Order,payResult: PayResult)
    fun onVXPayResult(order: Order,resp: BaseResp)
}
