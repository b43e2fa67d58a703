/*
 * Shows the user's subscription status. When data loads, a coroutine on the main thread checks
 * isSuperPackageUser and fills the header background, icon, title and description with either the
 * permanent-package look or the ordinary-subscription look. Only the ordinary look shows a date
 * range, taken from getSubscribeOrder. The back button closes the screen.
 */
package lanbetra.brainwavestus.ui.activity

import android.view.View
import com.lanbetra.baselibrary.mvp.BaseMvpActivity
import lanbetra.brainwavestus.R
import lanbetra.brainwavestus.mvp.presenter.MySubscriptionPresenter
import lanbetra.brainwavestus.mvp.view.MySubscriptionView
import lanbetra.brainwavestus.utils.formatDate
import lanbetra.brainwavestus.utils.getSubscribeOrder
import lanbetra.brainwavestus.utils.isSuperPackageUser
import kotlinx.android.synthetic.main.activity_my_subscription.*
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class MySubscriptionActivity:BaseMvpActivity<MySubscriptionView,MySubscriptionPresenter>(),MySubscriptionView {

    override fun initData() {
        GlobalScope.launch(Dispatchers.Main){
            if (isSuperPackageUser()){

                // A permanent package has no end date, so the date line is hidden.
                tv_subscribe_time.visibility=View.GONE
                tv_describe.text=getString(R.string.forever_time)

                cl_header.setBackgroundResource(R.drawable.user_subscription_bg)
                iv_subscription_icon.setImageResource(R.drawable.icon_subscription)
                tv_subscribe_title.text=getString(R.string.forever)

            }else{
                val subscribeOrder = getSubscribeOrder()
                // Each pass overwrites the same two views, so only the last order's text remains.
                // With two orders, the second one's describe and dates are shown. With an empty
                // list, both views keep whatever text they already had.
                subscribeOrder.forEach {
                    tv_subscribe_title.text =it.describe
                    val payTime= formatDate(it.payTime, "yyyy.MM.dd")
                    val expiresTime= formatDate(it.expiresTime, "yyyy.MM.dd")
                    // The two formatted times are joined with " - " into one range string.
                    tv_subscribe_time.text="$payTime - $expiresTime"
                }
                // This runs even when the list is empty, so the date line is shown with whatever
                // text it already holds.
                tv_subscribe_time.visibility=View.VISIBLE
                tv_describe.text=getString(R.string.subscribe_time_title)
                cl_header.setBackgroundResource(R.drawable.user_ordinary_subscription_bg)
                iv_subscription_icon.setImageResource(R.drawable.icon_ordinary_subscription)
            }
        }

    }

    override fun initView() {
        super.initView()
        tv_title.text=getString(R.string.my_subscription)
    }

    override fun initListener() {
        fl_back.setOnClickListener(this)
    }

    override fun getLayoutId(): Int {
       return R.layout.activity_my_subscription
    }

    override fun onClickView(v: View?) {
        when(v?.id){
            // Only the back button is handled; clicks on any other view are ignored.
            R.id.fl_back->finish()
        }
    }

    override fun onError(errorCode: Int, errorMsg: String) {

    }

    override fun onFailure() {

    }

    override fun createPresenter(): MySubscriptionPresenter {
        return MySubscriptionPresenter()
    }

}
