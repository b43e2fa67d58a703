/*
 * Purchase menu screen with a back button and two entries, one for subscriptions and one for
 * purchased sessions. initListener registers the activity itself as the click listener for all
 * three views, and onClickView dispatches on the view id. The subscription entry picks its target
 * at click time from the result of isSubscribe.
 */
package lanbetra.brainwavestus.ui.activity

import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.lanbetra.baselibrary.base.BaseActivity
import lanbetra.brainwavestus.R
import lanbetra.brainwavestus.utils.isSubscribe
import lanbetra.brainwavestus.utils.jumpSubscribe
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class UserPurchaseActivity: BaseActivity() {

    /**
     * Set in initView and later used as the Intent context, so it must be assigned before any
     * subscription click is handled.
     */
    private lateinit var context: Context

    override fun initView() {
        context = this
        findViewById<TextView>(R.id.tv_title).text = getString(R.string.me_purchase)
    }

    override fun initData() {

    }

    override fun initListener() {
        findViewById<FrameLayout>(R.id.fl_back).setOnClickListener(this)
        findViewById<TextView>(R.id.tv_my_subscription).setOnClickListener(this)
        findViewById<TextView>(R.id.tv_purchase).setOnClickListener(this)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_user_purchase
    }

    override fun onClickView(view: View?) {
        when (view?.id) {
            R.id.fl_back -> {
                finish()
            }
            R.id.tv_my_subscription -> {
                // isSubscribe is called inside a coroutine on the main thread, so the resulting
                // startActivity or jumpSubscribe also runs on the main thread.
                GlobalScope.launch(Dispatchers.Main) {
                    if (isSubscribe()) {
                        val intent = Intent(context, MySubscriptionActivity::class.java)
                        startActivity(intent)
                    } else {
                        // Users who are not subscribed are sent to the subscribe flow instead of
                        // MySubscriptionActivity.
                        jumpSubscribe(this@UserPurchaseActivity)
                    }
                }
            }
            R.id.tv_purchase -> {
                //session purchase
                startActivity(Intent(this, PurchasedSessionActivity::class.java))
            }
        }

    }


}
