/*
 * An activity that prompts the user to subscribe. The subscribe button starts the subscription
 * screen and finishes this activity. The back icon only finishes it. Both views register the
 * activity itself as their click listener, and onClickView handles their two ids.
 */
package lanbetra.brainwavestus.ui.dialog

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.lanbetra.baselibrary.base.BaseActivity
import lanbetra.brainwavestus.R
import lanbetra.brainwavestus.utils.jumpSubscribe

/**
 * 提示用户订阅的dialog
 */
class HintUserSubscribeDialog : BaseActivity() {

    override fun onClickView(v: View?) {
        when (v?.id) {
            R.id.tv_select_button -> {
                jumpSubscribe(this)
                // Finishing after the jump keeps the prompt from reappearing when the user
                // returns.
                finish()
            }

            R.id.iv_back -> {
                finish()
            }
        }
    }

    override fun initListener() {
        findViewById<TextView>(R.id.tv_select_button).setOnClickListener(this)
        findViewById<ImageView>(R.id.iv_back).setOnClickListener(this)
    }

    override fun getLayoutId(): Int = R.layout.activity_hint_user_subscribe_dialog

    override fun initData() {
    }

    override fun initView() {
    }

}
