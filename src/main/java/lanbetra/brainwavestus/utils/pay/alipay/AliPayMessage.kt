/*
 * Runs an Alipay payment for one order and reports the outcome to a listener. pay saves the order
 * and listener on the singleton, builds a key="value" order string, signs it and appends the
 * URL-encoded signature, then calls PayTask.payV2 on a new thread. That thread posts the result
 * map as message 0x1001 to mHandler, which wraps it in PayResult and calls onAliPayResult with the
 * saved order, so results go to whichever pay call ran last.
 */
package lanbetra.brainwavestus.utils.pay.alipay

import android.annotation.SuppressLint
import android.app.Activity
import android.os.Handler
import android.os.Message
import android.text.TextUtils
import com.alipay.sdk.app.PayTask
import lanbetra.brainwavestus.bean.Order
import lanbetra.brainwavestus.const_.ORDER_INFO_SUBSCRIBE_NOTIFY_URL
import lanbetra.brainwavestus.const_.ORDER_INFO_TRACK_NOTIFY_URL
import lanbetra.brainwavestus.utils.pay.PayResultListener
import java.net.URLEncoder

/**
 * 支付宝支付业务
 *
 */
class AliPayMessage private constructor(){

    /**
     * Holder together with lazy gives a single instance, created on the first use of instance.
     */
    private object Holder{
       val holder = AliPayMessage()
    }

    companion object{
        val instance:AliPayMessage by lazy {
            Holder.holder
        }
    }

    private var order: Order? = null

    private var payResultListener: PayResultListener?=null

    private fun conversionString(string: String):String{
        return "\"" + string + "\""
    }
    /**
     * create the order info. 创建订单信息
     */
    private fun getOrderInfo(
        buyType:Int,
        orderId: String,
        subject: String,
        price: String,
        code:String?
    ): String {
        // 签约合作者身份ID
        var orderInfo: String?;
        // For orderId A1, subject Pro, price 9.9 and no code, the string reads
        // partner=...&seller_id=...&out_trade_no="A1"&subject="Pro"&body="Pro"&total_fee="9.9"&notify_url=...,
        // followed by the fixed fields.
        orderInfo = ("partner" + "=" + conversionString("YOUR_ALIPAY_PARTNER_ID"))
        // 签约卖家支付宝账号
        orderInfo += "&"; orderInfo += ("seller_id" + "=" + conversionString("YOUR_ALIPAY_PARTNER_ID"))
        // 商户网站唯一订单号
        orderInfo += "&"; orderInfo += ("out_trade_no" + "=" + conversionString(orderId))
        // 商品名称
        orderInfo += "&"; orderInfo += ("subject" + "=" + conversionString(subject))
        // 商品详情
        orderInfo += "&"; orderInfo += ("body" + "=" + conversionString(subject))
        // Added only for a non-empty code; "code=SALE" is URL-encoded to "code%3DSALE" before
        // quoting.
        if(!TextUtils.isEmpty(code)){
            orderInfo+= "&"
            orderInfo += ("passback_params" + "=" + conversionString(
                URLEncoder.encode("code=$code")
            ))
        }
        // 商品金额
        orderInfo += "&"
        orderInfo += ("total_fee" + "=" + conversionString(price))
        // 服务器异步通知页面路径
        orderInfo += "&"
        orderInfo += ("notify_url" + "=")
        // A buyType of 1 selects the subscription notify URL; any other value selects the track
        // URL.
        val notifyUrl:String =
            if(buyType==1) ORDER_INFO_SUBSCRIBE_NOTIFY_URL else ORDER_INFO_TRACK_NOTIFY_URL
        orderInfo += conversionString(notifyUrl)

        // 接口名称， 固定值
        orderInfo += "&"; orderInfo += ("service" + "=" + conversionString("mobile.securitypay.pay"))
        // 支付类型， 固定值
        orderInfo += "&"; orderInfo += ("payment_type" + "=" + conversionString("1"))
        // 参数编码， 固定值
        orderInfo += "&"; orderInfo += ("_input_charset" + "=" + conversionString("utf-8"))
        // 设置未付款交易的超时时间
        orderInfo += "&"; orderInfo += ("it_b_pay" + "=" + conversionString("30m"))
        orderInfo += "&"; orderInfo += ("return_url" + "=" + conversionString("m.alipay.com"))
        return orderInfo
    }

    /**
     * sign the order info. 对订单信息进行签名
     */
    private fun sign(content: String): String {
        // 商户私钥，pkcs8格式
        return SignUtils.sign(content, "YOUR_RSA_PRIVATE_KEY")
    }

    /**
     * create the full pay info with sign. 创建带签名的支付信息
     */
    private fun getPayInfo(orderInfo:String,sign:String):String{
        // The signature and sign_type go last, after the exact text that was signed.
        var payInfo = orderInfo + "&" + "sign=" + conversionString(sign) + "&" + "sign_type=\"RSA\""
        return payInfo
    }

    /**
     * Handler() binds to the looper of the thread that builds the singleton, so onAliPayResult
     * runs there and not on the payment thread.
     */
    private val mHandler = @SuppressLint("HandlerLeak")
    object : Handler() {
        override fun handleMessage(msg: Message) {
            when (msg.what) {
                // 支付结果消息
                0x1001 -> {
                    val payResult =
                        PayResult(msg.obj as Map<String, String>)
                    val resultStatus = payResult.resultStatus
                    if(order!=null && payResultListener !=null) payResultListener!!.onAliPayResult(order!!,payResult)
                }
                else -> {
                }
            }
        }
    }

    fun pay(
        context:Activity,
        order:Order,
        promoCode: String,
        payResultListener:PayResultListener
    ) {
        this.payResultListener = payResultListener
        this.order = order
        // 订单
        val orderInfo = getOrderInfo(order.buyType,order.orderId,order.describe,order.price.toString(),promoCode)

        // 对订单做RSA 签名
        val sign = sign(orderInfo)
        // The signature covers orderInfo exactly as built, so that text must not change
        // afterwards; only the signature is URL-encoded, as UTF-8.
        val encodeSign = URLEncoder.encode(sign,"utf-8")

        // 完整的符合支付宝参数规范的订单信息
        val payInfo = getPayInfo(orderInfo,encodeSign)

        val payRunnable = Runnable { // 构造PayTask 对象
            val alipay = PayTask(context) // 调用支付接口，获取支付结果
            // payV2 blocks this thread until the payment ends and returns the result as a map,
            // which the handler casts back.
            val result = alipay.payV2(payInfo, true)
            val msg = Message()
            msg.what = 0x1001
            msg.obj = result
            mHandler.sendMessage(msg)
        }

        // 必须异步调用
        val payThread = Thread(payRunnable)
        payThread.start()

    }

    fun onDestroy(){
        // This drops only results that are already queued; a payment thread that is still running
        // can post one afterwards.
        mHandler.removeMessages(0x1001)
    }
}
