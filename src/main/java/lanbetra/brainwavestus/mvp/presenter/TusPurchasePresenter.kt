/*
 * Creates payment orders through PayModel and reports the created Order to TusPurchaseView, and
 * sends paid order ids through OrderModel. The three creation paths share the same view callbacks,
 * so the view gets the same createOrderSuccess whichever path made the order. The upload calls
 * send no result back to the view.
 */
package lanbetra.brainwavestus.mvp.presenter

import android.content.Context
import com.lanbetra.baselibrary.mvp.BasePresenter
import com.lanbetra.baselibrary.net.HttpCallback
import lanbetra.brainwavestus.bean.Order
import lanbetra.brainwavestus.mvp.model.OrderModel
import lanbetra.brainwavestus.mvp.model.PayModel
import lanbetra.brainwavestus.mvp.view.TusPurchaseView

class TusPurchasePresenter : BasePresenter<TusPurchaseView>() {
    private val payMode: PayModel by lazy { PayModel() }

    private val orderModel: OrderModel by lazy { OrderModel() }
    /**
     * payType is passed to createPayOrder unchanged; on success the Order handed to the callback,
     * not the argument, goes to the view.
     */
    fun createOrder(order: Order, payType: String) {
        payMode.createPayOrder(order, payType, object : HttpCallback<Order>() {
            override fun onSuccess(t: Order) {
                view?.createOrderSuccess(t)
            }

            override fun onError(code: Int, message: String) {
                view?.onError(code, message)
            }

            override fun onFailure() {
                view?.onFailure()
            }
        })
    }

    fun createSubscribeOrder(order: Order) {
        payMode.createSubscribeOrder(order, object : HttpCallback<Order>() {
            override fun onSuccess(t: Order) {
                view?.createOrderSuccess(t)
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
     * Unlike the other two creation paths, this one also needs a Context, which is passed on to
     * the model.
     */
    fun createVXSubscribeOrder(context: Context, order: Order) {
        payMode.createVXSubscribeOrder(context, order, object : HttpCallback<Order>() {
            override fun onSuccess(t: Order) {
                view?.createOrderSuccess(t)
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
     * No callback is given, so the success or failure of this upload never reaches the view.
     */
    fun uploadAliPayOrder(orderId: String) {
        orderModel.uploadAliPayOrder(orderId)
    }

    /**
     * Delegates to OrderModel.uploadWXPayOrder with the same id; like the other upload, it reports
     * nothing back.
     */
    fun uploadVXPayOrder(orderId: String) {
        orderModel.uploadWXPayOrder(orderId)
    }
}
