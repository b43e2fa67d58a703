/*
 * Creates payment orders on the server and copies the order id, prepay id and price from the JSON
 * reply into the caller's Order. There are three entry points: one-off Alipay/WeChat purchases,
 * Alipay monthly subscriptions, and WeChat subscription or custom-package orders. Each builds a
 * request through NetExpandUtils.service and runs it with NetUtils.instance. It wraps the caller's
 * HttpCallback<Order> in an HttpCallback<String>, which forwards error, failure and loading-view
 * events. The Order passed in is changed in place, and that same instance goes to onSuccess.
 */
package lanbetra.brainwavestus.mvp.model

import android.content.Context
import android.text.TextUtils
import android.util.Log
import com.google.gson.Gson
import com.lanbetra.baselibrary.net.HttpCallback
import com.lanbetra.baselibrary.net.NetUtils
import lanbetra.brainwavestus.bean.CreateOrder
import lanbetra.brainwavestus.bean.Order
import lanbetra.brainwavestus.net.NetExpandUtils
import lanbetra.brainwavestus.utils.getVersionName
import org.json.JSONObject

class PayModel {

    /**
     * 创建 支付宝和微信普通支付订单
     */
    fun createPayOrder(order: Order, payType: String, callback: HttpCallback<Order>) {
        // This is the request type sent to createPayOrders. It starts as "subcat_package", so a
        // buyType other than 2, 3 or 4 still sends that value and leaves createOrder.type unset.
        var type="subcat_package"
        val orders = ArrayList<CreateOrder>()
        val createOrder = CreateOrder()
        createOrder.name = order.englishName
        // buyType 2 sends an item typed "product" under the "subcat_package" request type. buyType
        // 3 uses "subcat_package" for both, and buyType 4 uses "custom_package" for both.
        when (order.buyType) {
            2->{
                createOrder.type = "product"
                type="subcat_package"
            }
            3->{
                createOrder.type = "subcat_package"
                type="subcat_package"
            }
            4->{
                createOrder.type = "custom_package"
                type="custom_package"
            }
        }
        orders.clear()
        orders.add(createOrder)
        // Gson serialises the list as a JSON array holding exactly one element.
        val listJson = Gson().toJson(orders)

        Log.e("=======================================================","type:$type")
        Log.e("=======================================================","value:$listJson")

        val observable = NetExpandUtils.service.createPayOrders(type, listJson)
        NetUtils.instance.execute(observable, object : HttpCallback<String>() {
            override fun onSuccess(t: String) {
                // An empty reply body calls neither onSuccess nor onError on the caller's
                // callback.
                if (!TextUtils.isEmpty(t)) {
                    val json = JSONObject(t)
                    // A reply with "error_code" is the server's refusal, passed on as an error.
                    if (json.has("error_code")) {
                        callback.onError(json.optInt("error_code"), json.optString("message"))
                        return
                    }
                    // optString and optDouble do not throw on a missing key; they return "" and
                    // NaN, so a partial reply still reaches onSuccess with those values.
                    val orderId = json.optString("order_id")
                    val wxOrderId = json.optString("wx_out_trade_no")
                    val prepayId = json.optString("prepay_id")
                    val price = json.optDouble("price")
                    // Only the exact string "aliPay" stores the Alipay order_id. Any other payType
                    // stores the wx_out_trade_no value instead.
                    if (payType == "aliPay") {
                        order.orderId = orderId
                    } else {
                        order.orderId = wxOrderId
                    }
                    order.prepayId = prepayId
                    order.price = price
                    callback.onSuccess(order)
                }
            }

            override fun onError(code: Int, message: String) {
                callback.onError(code, message)
            }

            // The base behaviour runs first, then the event is forwarded, so the caller's loading
            // view follows this request.
            override fun showLoadingView() {
                super.showLoadingView()
                callback.showLoadingView()
            }

            override fun onFailure() {
                callback?.onFailure()
            }

            override fun hideLoadingView() {
                super.hideLoadingView()
                callback.hideLoadingView()
            }
        })
    }

    /**
     * 创建 支付宝和微信包月订单
     */
    fun createSubscribeOrder(order: Order, callback: HttpCallback<Order>) {
        // Only dollarId is sent, as a string; no type or item list goes with it.
        val observable = NetExpandUtils.service.createSubscribeOrder(order.dollarId.toString())
        Log.e("=======================================================","dollarId :${order.dollarId}")

        NetUtils.instance.execute(observable, object : HttpCallback<String>() {
            override fun onSuccess(t: String) {
                if (!TextUtils.isEmpty(t)) {
                    val json = JSONObject(t)
                    // A reply with "error_code" is the server's refusal, passed on as an error.
                    if (json.has("error_code")) {
                        callback.onError(json.optInt("error_code"), json.optString("message"))
                        return
                    }
                    val orderId = json.optString("order_id")
                    // The price is read from "alipay_price", not "price". No prepayId is read, so
                    // order.prepayId keeps its earlier value.
                    val price = json.optDouble("alipay_price")
                    order.orderId = orderId
                    order.price = price
                    callback.onSuccess(order)
                }
            }

            override fun onError(code: Int, message: String) {
                callback.onError(code, message)
            }

            override fun showLoadingView() {
                super.showLoadingView()
                callback.showLoadingView()
            }

            override fun onFailure() {
                callback?.onFailure()
            }

            override fun hideLoadingView() {
                super.hideLoadingView()
                callback.hideLoadingView()
            }
        })
    }

    /**
     * 创建 微信包月 和 微信普通支付订单
     */
    fun createVXSubscribeOrder(context: Context, order: Order, callback: HttpCallback<Order>) {

        // buyType 1 becomes "subscription". Every other value, including 2 and 3, is sent as
        // "custom_package".
        val type=if (order.buyType ==1) "subscription" else "custom_package"
        Log.e("=======================================================","type :$type")

        Log.e("=======================================================","dollarId :${order.dollarId}")
        // The app's version name from getVersionName(context) is sent with the request; this is
        // the only use of context.
        val observable = NetExpandUtils.service.createVXSubscribeOrder(order.dollarId.toString(),type,version = getVersionName(context))

        NetUtils.instance.execute(observable, object : HttpCallback<String>() {
            override fun onSuccess(t: String) {
                if (!TextUtils.isEmpty(t)) {
                    val json = JSONObject(t)
                    // A reply with "error_code" is the server's refusal, passed on as an error.
                    if (json.has("error_code")) {
                        callback.onError(json.optInt("error_code"), json.optString("message"))
                        return
                    }
                    val orderId = json.optString("order_id")
                    val prepayId = json.optString("prepay_id")
                    // No price is read here, so order.price keeps its earlier value.
                    order.orderId = orderId
                    order.prepayId = prepayId
                    callback.onSuccess(order)
                }
            }

            override fun onError(code: Int, message: String) {
                callback.onError(code, message)
            }

            override fun showLoadingView() {
                super.showLoadingView()
                callback.showLoadingView()
            }

            override fun onFailure() {
                callback?.onFailure()
            }

            override fun hideLoadingView() {
                super.hideLoadingView()
                callback.hideLoadingView()
            }
        })
    }
}
