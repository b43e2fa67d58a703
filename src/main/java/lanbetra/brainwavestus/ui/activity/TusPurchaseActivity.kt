/*
 * Runs one payment for an Order passed in the launching Intent. initData asks the presenter to
 * create a subscription or regular order for the chosen channel. createOrderSuccess hands that
 * order to payOptions with this activity as the PayResultListener. On success, onAliPayResult or
 * onVXPayResult stores the order locally, reports it through the presenter and closes every
 * collected activity; on failure they close only this screen.
 */
package lanbetra.brainwavestus.ui.activity

import android.content.Intent
import android.view.View
import com.lanbetra.baselibrary.mvp.BaseMvpActivity
import com.tencent.mm.opensdk.modelbase.BaseResp
import lanbetra.brainwavestus.R
import lanbetra.brainwavestus.bean.Order
import lanbetra.brainwavestus.mvp.presenter.TusPurchasePresenter
import lanbetra.brainwavestus.mvp.view.TusPurchaseView
import lanbetra.brainwavestus.repository.OrderRepository
import lanbetra.brainwavestus.utils.ActivityCollector
import lanbetra.brainwavestus.utils.TusSp
import lanbetra.brainwavestus.utils.ToastUtils
import lanbetra.brainwavestus.utils.getUserInfo
import lanbetra.brainwavestus.utils.pay.PayResultListener
import lanbetra.brainwavestus.utils.pay.alipay.AliPayMessage
import lanbetra.brainwavestus.utils.pay.alipay.PayResult
import lanbetra.brainwavestus.utils.pay.payOptions
import lanbetra.brainwavestus.utils.pay.vxpay.VXPayManage
import kotlinx.android.synthetic.main.activity_tus_purchase.*
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class TusPurchaseActivity : BaseMvpActivity<TusPurchaseView, TusPurchasePresenter>(),
    TusPurchaseView, PayResultListener {

    /**
     * Holds the pay channel. initData overwrites it from the Intent, and it becomes an empty
     * string when that extra is absent.
     */
    private var buyType = "aliPay"

    /**
     * payOptions gets this activity as its listener, so the payment outcome comes back through
     * onAliPayResult or onVXPayResult.
     */
    override fun createOrderSuccess(order: Order) {
        cl_loading.visibility = View.GONE
        payOptions(buyType, this, order, this)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_tus_purchase
    }

    override fun initData() {
        cl_loading.visibility = View.VISIBLE
        val extras = intent.extras
        // With no "ORDER" extra, a default Order is used, and its buyType picks the branch below.
        val order = extras?.getParcelable<Order>("ORDER") ?: Order()
        buyType = extras?.getString("BUY_TYP") ?: ""

        // Only buyType 1 uses the subscription calls; 4 and every other value create a normal
        // order with the chosen channel.
        when (order.buyType) {
            // 1: subscription
            1 -> {
                // Any channel other than exactly "aliPay", including the empty default, takes the
                // WeChat subscription path.
                if (buyType == "aliPay") {
                    presenter?.createSubscribeOrder(order)
                } else {
                    presenter?.createVXSubscribeOrder(this, order)
                }
            }
            4 -> {
                presenter?.createOrder(order, buyType)
            }
            else -> {
                presenter?.createOrder(order, buyType)
            }
        }
    }

    override fun initListener() {
    }

    override fun initView() {
        super.initView()
        // Registering with ActivityCollector lets finishAll close this screen along with the
        // others after payment.
        VXPayManage.instance.init(this)
        ActivityCollector.addActivity(this)
    }

    override fun onClickView(view: View?) {

    }

    override fun createPresenter(): TusPurchasePresenter {
        return TusPurchasePresenter()
    }

    override fun onAliPayResult(order: Order, payResult: PayResult) {
        // Only result status "9000" is treated as success; any other value just closes this
        // screen.
        if (payResult.resultStatus == "9000") {
            // The coroutine runs on its own, so the upload and finishAll below do not wait for the
            // local insert.
            GlobalScope.launch {
                val userInfo = getUserInfo()
                // With no stored user info, the order is saved with user_id -1.
                val userId = userInfo?.user_id ?: -1
                order.user_id = userId

                //订阅的到期时间
                if (order.buyType == 1) {
                    // The product is 86,400,000, which is one day in milliseconds.
                    order.deadline_microtime = 24 * 60 * 60 * 1000
                }

                //订单插入到数据库中
                val orderRepository = OrderRepository()
                orderRepository.insert(order)
                // After each successful payment the stored subscribe group id is reset to 0.
                TusSp.getTusSp().saveIntToSp("SUBSCRIBE_GROUP_ID", 0)
            }

            when (order.buyType) {
                1 -> {
                    presenter?.uploadAliPayOrder(order.orderId)
                }
                4 -> {
                    presenter?.uploadAliPayOrder(order.orderId)
                }
                else -> {
                    presenter?.uploadAliPayOrder(order.orderId)
                }
            }
            ActivityCollector.finishAll()
        } else {
            finish()
            overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
        }
    }

    /**
     * Releases both pay singletons and unregisters this screen, matching the setup in initView.
     */
    override fun onDestroy() {
        super.onDestroy()
        AliPayMessage.instance.onDestroy()
        VXPayManage.instance.unBind()
        ActivityCollector.removeActivity(this)
    }

    /**
     * An error from the presenter closes every collected activity, not just this one.
     */
    override fun onError(errorCode: Int, errorMsg: String) {
        cl_loading.visibility = View.GONE
        ActivityCollector.finishAll()
    }

    override fun onFailure() {
        cl_loading.visibility = View.GONE
        finish()
        // The toast is posted on the main dispatcher and uses this activity as its context after
        // finish has been called.
        GlobalScope.launch(Dispatchers.Main) {
            ToastUtils.showLongToastBottom(
                this@TusPurchaseActivity,
                getString(R.string.no_net)
            )
        }
    }

    /**
     * Any new Intent delivered to this activity closes it with a fade.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        finish()
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
    }

    override fun onVXPayResult(order: Order, resp: BaseResp) {
        // Mirrors the Alipay flow, treating WeChat errCode 0 as success.
        if (resp.errCode == 0) {
            GlobalScope.launch {
                val userInfo = getUserInfo()
                val userId = userInfo?.user_id ?: -1
                order.user_id = userId

                //订阅的到期时间
                if (order.buyType == 1) {
                    order.deadline_microtime = 24 * 60 * 60 * 1000
                }

                //订单插入到数据库中
                val orderRepository = OrderRepository()
                orderRepository.insert(order)
                TusSp.getTusSp().saveIntToSp("SUBSCRIBE_GROUP_ID", 0)
            }

            when (order.buyType) {
                1 -> {
                    presenter?.uploadVXPayOrder(order.orderId)
                }
                4 -> {
                    presenter?.uploadVXPayOrder(order.orderId)
                }
                else -> {
                    presenter?.uploadVXPayOrder(order.orderId)
                }
            }
            ActivityCollector.finishAll()
        } else {
            finish()
            overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
        }
    }

}
