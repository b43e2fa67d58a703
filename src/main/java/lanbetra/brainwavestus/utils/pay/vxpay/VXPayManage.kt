/*
 * Keeps one shared WeChat payment helper that registers the app with the WeChat SDK and sends
 * payment requests for orders. init must run before pay, because it stores the activity and
 * creates the IWXAPI that pay and createPayReq both read. pay records the order and listener in
 * public fields, then builds a signed PayReq from the order's prepay id and hands it to WeChat.
 * unBind unregisters the app.
 */
package lanbetra.brainwavestus.utils.pay.vxpay

import android.app.Activity

import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory

import lanbetra.brainwavestus.R
import lanbetra.brainwavestus.bean.Order
import lanbetra.brainwavestus.utils.pay.PayResultListener

/**
 * 微信支付管理
 */
class VXPayManage private constructor() {
    private lateinit var activity: Activity
    private lateinit var wxAPI: IWXAPI

    var order: Order? = null
    var payResultListener: PayResultListener? = null

    companion object {
        /**
         * by lazy creates the instance on first access and, by default, synchronizes that
         * creation, so every caller gets the same object.
         */
        val instance: VXPayManage by lazy { Holder.holder }
    }

    private object Holder {
        val holder = VXPayManage()
    }

    /**
     * 创建微信支付的request对象
     */
    private fun createPayReq(prepayId: String): PayReq {
        val req = PayReq()
        //APPID
        req.appId = activity.getString(R.string.vx_pay_app_id)
        //partnerId
        req.partnerId = activity.getString(R.string.vx_pay_partner_id)

        req.prepayId = prepayId
        req.packageValue = "Sign=WXPay"
        req.nonceStr = CommonUtil.getNonceStr()
        req.timeStamp = CommonUtil.getTimeStamp()

        // Signing runs only after every other field is set, since the whole request is passed in.
        req.sign = CommonUtil.getWechatSign(req)

        return req
    }


    /**
     * 初始化微信的APPID
     */
    fun init(activity: Activity) {
        this.activity = activity
        //创建IWXAPI对象
        wxAPI = WXAPIFactory.createWXAPI(activity, activity.getString(R.string.vx_pay_app_id), false)
        //注册到微信
        wxAPI.registerApp(activity.getString(R.string.vx_pay_app_id))
    }


    /**
     * 发起支付
     */
    fun pay(order: Order, payResultListener: PayResultListener) {
        this.order = order
        this.payResultListener = payResultListener
        //检测是否安装微信，以及微信版本是否支持支付
        if (wxAPI.wxAppSupportAPI >= 570425345) {
            wxAPI.sendReq(createPayReq(order.prepayId))
        }
    }


    /**
     * 在适当的生命周期时候解绑
     */
    fun unBind() {
        try {
            if (null != wxAPI) wxAPI.unregisterApp()
        } catch (e: Exception) {

        }
    }


}
