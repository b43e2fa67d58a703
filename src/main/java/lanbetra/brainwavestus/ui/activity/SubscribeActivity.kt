/*
 * Shows a subscription screen in which one RecyclerView, through a ConcatAdapter, lists
 * function-instruction rows above the subscription plans. initData shows a loading overlay,
 * fetches the plans and hides the overlay when the request ends. Tapping the subscribe button
 * checks the selected plan against the login state and either opens a PayDialog or goes to the
 * login screen. The dialog's price, buy type and start and expiry times are worked out on an IO
 * coroutine, and the dialog is then created on the main thread. The activity registers with
 * ActivityCollector in initView and unregisters in onDestroy.
 */
package lanbetra.brainwavestus.ui.activity

import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.ConcatAdapter
import com.lanbetra.baselibrary.mvp.BaseMvpActivity
import com.lanbetra.baselibrary.net.HttpCallback
import com.lanbetra.baselibrary.utils.StatusBarUtil
import lanbetra.brainwavestus.R
import lanbetra.brainwavestus.adapter.SubscribeAdapter
import lanbetra.brainwavestus.adapter.SubscribeFunctionInstructionAdapter
import lanbetra.brainwavestus.bean.SubscribeBean
import lanbetra.brainwavestus.mvp.model.SubscribeModel
import lanbetra.brainwavestus.mvp.presenter.SubscribePresenter
import lanbetra.brainwavestus.mvp.view.SubscribeView
import lanbetra.brainwavestus.repository.SubscribeRepository
import lanbetra.brainwavestus.ui.dialog.PayDialog
import lanbetra.brainwavestus.utils.ActivityCollector
import lanbetra.brainwavestus.utils.getCurrentTime
import lanbetra.brainwavestus.utils.getCurrentTimeAddMonth
import lanbetra.brainwavestus.utils.getSubscribeOrder
import lanbetra.brainwavestus.utils.isUserLogin
import lanbetra.brainwavestus.utils.jumpLoginActivity
import kotlinx.android.synthetic.main.activity_subscribe.*
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class SubscribeActivity : BaseMvpActivity<SubscribeView, SubscribePresenter>() {

    private val functionInstructionAdapter by lazy { SubscribeFunctionInstructionAdapter() }
    private val subscribeAdapter by lazy { SubscribeAdapter(data) }
    /**
     * Declared after subscribeAdapter, but both are lazy, so data is created the first time the
     * adapter's initializer reads it.
     */
    private val data: ArrayList<SubscribeBean> by lazy { ArrayList<SubscribeBean>() }
    private val subscribeRepository by lazy { SubscribeRepository() }
    /**
     * ConcatAdapter shows all instruction rows first, then all plan rows.
     */
    private val mergeAdapter by lazy { ConcatAdapter(functionInstructionAdapter, subscribeAdapter) }

    override fun onError(errorCode: Int, errorMsg: String) {

    }

    override fun onFailure() {

    }

    private fun showBuyDialog(subscribeBean: SubscribeBean) {
        GlobalScope.launch(Dispatchers.IO) {
            var englishName = ""
            // A plan whose in_app contains "vip" gives buyType 4 and sets englishName to "all";
            // any other plan gives buyType 1 and leaves englishName unchanged.
            val buyType = if (subscribeBean.in_app.contains("vip")) {
                englishName = "all"
                4
            } else {
                1
            }
            // TextUtils.isEmpty is true for null or "", so the full price is used only when there
            // is no discount; for example, unit "$", price "9.99" and discount "4.99" give
            // "$4.99".
            val price = if (TextUtils.isEmpty(subscribeBean.discount_price)) {
                subscribeBean.unit + subscribeBean.price
            } else {
                subscribeBean.unit + subscribeBean.discount_price
            }
            val dollar_id = subscribeBean.dollar_id
            val title = subscribeBean.title
            val pay_period_des = subscribeBean.in_app
            var payTime: Long = getCurrentTime()
            val orderLists = getSubscribeOrder()
            // Start from the expiry of the last existing order, if any
            for (order in orderLists) {
                // After the loop, payTime holds the expiresTime of the last order in list order;
                // with no orders it keeps the current time.
                payTime = order.expiresTime
            }
            // Only "month" (1 month) and "year" (12 months) are counted from payTime; any other
            // type leaves expiresTime at 0.
            var expiresTime: Long = 0
            if (subscribeBean.type == "month") {
                expiresTime = getCurrentTimeAddMonth(payTime, 1, 0)
            } else if (subscribeBean.type == "year") {
                expiresTime = getCurrentTimeAddMonth(payTime, 12, 0)
            }
            // The dialog is a view built with the activity, so it is created and shown on Main
            // after the IO work ends.
            launch(Dispatchers.Main) {
                val dialog = PayDialog(
                    this@SubscribeActivity,
                    price,
                    buyType,
                    englishName,
                    title,
                    pay_period_des,
                    dollar_id,
                    payTime,
                    expiresTime
                )
                dialog.show()
            }

        }
    }

    override fun initData() {

        recycler_view.layoutManager = LinearLayoutManager(this)
        recycler_view.adapter = mergeAdapter

        cl_loading.visibility = View.VISIBLE
        SubscribeModel().getSubscribeList(object : HttpCallback<List<SubscribeBean>>() {
            override fun onError(code: Int, message: String) {
                cl_loading.visibility = View.GONE
            }

            override fun onFailure() {
                cl_loading.visibility = View.GONE
            }

            override fun onSuccess(t: List<SubscribeBean>) {
                // Plans are added only while data is empty, so a repeated success adds no
                // duplicate rows.
                if (data.size <= 0) {
                    for (subscribeBean in t) {
                        // A plan whose color is 1 starts selected; all others are cleared.
                        if (subscribeBean.color == 1) {
                            subscribeBean.isSelect = true
                        } else {
                            subscribeBean.isSelect = false
                        }
                        data.add(subscribeBean)
                    }
                    subscribeAdapter.notifyDataSetChanged()
                }
                // The overlay is hidden on success, error and failure alike.
                cl_loading.visibility = View.GONE
            }
        })
    }

    override fun initView() {
        super.initView()
        StatusBarUtil.setTranslucentStatus(this)
        ActivityCollector.addActivity(this)
    }

    override fun onClickView(view: View?) {

        when (view?.id) {
            R.id.iv_back -> {
                finish()
            }
            R.id.tv_subscribe -> {
                // Each selected plan starts its own main-thread coroutine, which checks the login
                // state at click time.
                val iterator = subscribeAdapter.subscribeList.iterator()
                while (iterator.hasNext()) {
                    val subscribeBean = iterator.next()
                    if (subscribeBean.isSelect) {
                        GlobalScope.launch(Dispatchers.Main) {
                            if (isUserLogin()) {
                                showBuyDialog(subscribeBean)
                            } else {
                                jumpLoginActivity(this@SubscribeActivity)
                            }
                        }

                    }
                }
            }
            else -> {}
        }
    }

    override fun initListener() {
        // Both clicks are handled in onClickView by view id.
        iv_back.setOnClickListener(this)
        tv_subscribe.setOnClickListener(this)
    }

    override fun createPresenter(): SubscribePresenter {
        return SubscribePresenter()
    }

    override fun onDestroy() {
        super.onDestroy()
        ActivityCollector.removeActivity(this)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_subscribe
    }

}
