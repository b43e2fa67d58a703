/*
 * Activity that shows a promotional poster whose image path, jump type and jump data come from
 * intent extras, each defaulting to an empty string when absent. Tapping close finishes it.
 * Tapping the poster hands the jump type and data to autoLauncherJump and then finishes.
 */
package lanbetra.brainwavestus.ui.dialog

import android.text.TextUtils
import android.view.View
import com.bumptech.glide.Glide
import com.lanbetra.baselibrary.base.BaseActivity
import lanbetra.brainwavestus.R
import lanbetra.brainwavestus.const_.getImagePath
import lanbetra.brainwavestus.utils.autoLauncherJump
import kotlinx.android.synthetic.main.layout_alert_ad.*

class AlertAdDialog : BaseActivity() {
    private var jumpType = ""
    private var jumpData = ""
    private var bgUrl = ""
    override fun initData() {
        bgUrl = intent?.getStringExtra("bgUrl") ?: ""
        jumpData = intent?.getStringExtra("jumpData") ?: ""
        jumpType = intent?.getStringExtra("jumpType") ?: ""
        Glide.with(this).load(getImagePath(bgUrl)).into(iv_poster)
    }

    override fun initView() {
    }

    override fun initListener() {
        iv_close.setOnClickListener(this)
        iv_poster.setOnClickListener(this)
    }

    override fun getLayoutId(): Int {
        return R.layout.layout_alert_ad
    }

    override fun onClickView(view: View?) {
        when(view?.id){
            R.id.iv_close->{
                finish()
            }
            R.id.iv_poster->{
                // With an empty jump type, a poster tap does nothing and the screen stays open.
                if (!TextUtils.isEmpty(jumpType)) {
                    autoLauncherJump(this, jumpType, jumpData)
                    finish()
                }
            }
        }
    }
}
