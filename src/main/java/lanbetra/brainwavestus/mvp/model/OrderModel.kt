/*
 * Fetches the user's purchases from the server and mirrors them into local order storage through
 * OrderRepository. Each fetch method hands a request from NetExpandUtils.service to
 * NetUtils.instance.execute. On success, it launches a GlobalScope coroutine that parses the
 * response, tags every record with the current user id, clears one category of stored orders and
 * inserts the new ones. Error and failure callbacks do nothing. The two upload methods only send a
 * payment order id and ignore the reply.
 */
package lanbetra.brainwavestus.mvp.model

import com.google.gson.Gson
import com.lanbetra.baselibrary.net.HttpCallback
import com.lanbetra.baselibrary.net.NetUtils
import lanbetra.brainwavestus.bean.Order
import lanbetra.brainwavestus.bean.OrderNoRepeat
import lanbetra.brainwavestus.bean.Subscribe
import lanbetra.brainwavestus.net.NetExpandUtils
import lanbetra.brainwavestus.repository.OrderRepository
import lanbetra.brainwavestus.utils.formatDateToLong
import lanbetra.brainwavestus.utils.getUserInfo
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.json.JSONArray

class OrderModel {

    /**
     * Created on first use and shared by both fetch methods.
     */
    private val orderRepository by lazy {
        OrderRepository()
    }

    fun getSubscribeOrder() {
        val observable = NetExpandUtils.service.getUserSubscribeOrder()

        NetUtils.instance.execute(observable, object : HttpCallback<String>() {
            override fun onSuccess(t: String) {

                GlobalScope.launch {
                    val userInfo = getUserInfo()
                    // Falls back to -1 when no user info is available, so the record is still
                    // saved, under that id.
                    val userId = userInfo?.user_id ?: -1
                    // Any exception is swallowed; if parsing fails, the delete below is never
                    // reached and stored rows stay as they were.
                    try {
                        val subscribe = Gson().fromJson(t, Subscribe::class.java)
                        val order = Order()
                        order.user_id = userId
                        order.isUploadSuccess = true
                        order.describe = subscribe.title

                        order.deadline_microtime = subscribe.deadline_microtime
                        order.englishName = ""
                        order.expiresTime = formatDateToLong(subscribe.deadline_date)
                        order.payTime = formatDateToLong(subscribe.paytime)
                        // Type 1 marks the subscription record; the purchase list below uses types
                        // 2 to 5.
                        order.buyType = 1
                        // Deletion runs before insertion in the same coroutine, so the new record
                        // is written after the old subscription rows are cleared.
                        orderRepository.deleteSubscribeOrder()
                        orderRepository.insert(order)
                    } catch (e: Exception) {
                    }
                }
            }

            override fun onError(code: Int, message: String) {

            }

            override fun onFailure() {

            }
        })
    }

    fun getUserOrder() {
        val observable = NetExpandUtils.service.getUserOrder()

        NetUtils.instance.execute(observable, object : HttpCallback<String>() {
            override fun onSuccess(t: String) {
                GlobalScope.launch {
                    val orderList: MutableList<Order> = ArrayList()
                    try {
                        val userInfo = getUserInfo()
                        val userId = userInfo?.user_id ?: -1
                        // The body must be a JSON array whose elements are read as strings, each a
                        // product name.
                        val order = JSONArray(t)

                        // Entries are dropped as duplicates only as far as the equality of
                        // OrderNoRepeat treats them as equal.
                        val mHashSet = HashSet<OrderNoRepeat>()

                        val length = order.length()
                        for (i in 0 until length) {
                            val tmpOrder = OrderNoRepeat()
                            val value = order.getString(i)

                            // The buy type is derived from the suffix of the purchased product name
                            if (value.endsWith("subcat_package")) {
                                // For example, "rain_bn_subcat_package" gives type 3, englishName
                                // "rain_bn" and isBnSession true.
                                tmpOrder.buyType = 3
                                var replace = value.replace("_subcat_package", "")
                                tmpOrder.isBnSession = replace.trim().endsWith("_bn")
                                replace = value.replace("_subcat_package", "")
                                tmpOrder.englishName = replace.trim()
                            } else if (value.endsWith("custom_package")) {
                                // For example, "all_x_custom_package" gives type 4 with
                                // englishName "all_x", while "y_custom_package" gives type 5 with
                                // englishName "y".
                                if (value.startsWith("all")) {
                                    tmpOrder.buyType = 4
                                } else {
                                    tmpOrder.buyType = 5
                                }
                                tmpOrder.englishName = value.replace("_custom_package", "")
                            } else {
                                // Any other name is type 2 and is kept whole apart from trimming;
                                // for example, "rain_bn" gives isBnSession true and englishName
                                // "rain_bn".
                                tmpOrder.buyType = 2

                                tmpOrder.isBnSession = value.endsWith("_bn")
                                tmpOrder.englishName = value.trim()
                            }

                            mHashSet.add(tmpOrder)

                        }
                        //去重
                        for (orderNoRepeat in mHashSet) {
                            val tmp = Order()
                            tmp.user_id = userId
                            tmp.isUploadSuccess = true
                            tmp.englishName = orderNoRepeat.englishName
                            tmp.buyType = orderNoRepeat.buyType
                            tmp.isBnSession = orderNoRepeat.isBnSession
                            orderList.add(tmp)
                        }
                        // Runs only after every element has been parsed, so a bad element aborts
                        // before any stored rows are deleted.
                        orderRepository.deleteNotSubscribeOrder()
                        orderRepository.insert(orderList)


                    } catch (e: Exception) {

                    }

                }
            }

            override fun onError(code: Int, message: String) {

            }

            override fun onFailure() {

            }
        })
    }


    /**
     * Sends the Alipay order id to the server; the response is not read.
     */
    fun uploadAliPayOrder(orderId: String) {
        val observable = NetExpandUtils.service.uploadAliPayOrder(orderId)

        NetUtils.instance.execute(observable, object : HttpCallback<String>() {
            override fun onSuccess(t: String) {}

            override fun onError(code: Int, message: String) {

            }

            override fun onFailure() {

            }
        })
    }


    /**
     * Sends the WeChat Pay order id through uploadVXPayOrder; the response is not read.
     */
    fun uploadWXPayOrder(orderId: String) {
        val observable = NetExpandUtils.service.uploadVXPayOrder(orderId)

        NetUtils.instance.execute(observable, object : HttpCallback<String>() {
            override fun onSuccess(t: String) {}

            override fun onError(code: Int, message: String) {

            }

            override fun onFailure() {

            }
        })
    }

}
