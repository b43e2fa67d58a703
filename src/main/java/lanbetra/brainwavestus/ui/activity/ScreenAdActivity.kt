/*
 * Splash screen that shows a full-screen ad image from a LiveData and leaves for MainActivity
 * either when a countdown ends or when the image is tapped. initData builds the countdown, but it
 * only starts once an ad with a non-empty type arrives, and that ad's jump target is stored then.
 * A tap cancels the countdown, opens MainActivity and then hands the stored target to
 * autoLauncherJump. Either way out finishes this activity with a fade.
 */
package lanbetra.brainwavestus.ui.activity

import android.content.Intent
import android.os.CountDownTimer
import android.text.TextUtils
import android.view.View
import androidx.lifecycle.Observer
import com.lanbetra.baselibrary.base.BaseActivity
import lanbetra.brainwavestus.R
import lanbetra.brainwavestus.bean.ScreenAd
import lanbetra.brainwavestus.const_.getImagePath
import lanbetra.brainwavestus.utils.autoLauncherJump
import lanbetra.brainwavestus.utils.loadImage
import lanbetra.brainwavestus.viewmodel.getScreenAdViewModel
import kotlinx.android.synthetic.main.activity_screen_ad.*

/**
 * 开屏广告页
 */
class ScreenAdActivity : BaseActivity(){
    private var jumpType=""
    private var jumpData=""
    override fun getLayoutId(): Int {
        return R.layout.activity_screen_ad
    }

    override fun initData() {
        // Runs for 4 s with one tick per second; the label shows whole seconds left, truncated, so
        // 2600 ms remaining reads as 2.
        countDownTimer=object : CountDownTimer(4000, 1000){
            override fun onFinish() {
                jumpMainActivity()
            }

            override fun onTick(millisUntilFinished: Long) {

                tv_time.text= getString(R.string.skip_hint,millisUntilFinished/1000)
            }
        }
        getScreenAdViewModel(application, this).adLivData.observe(this, Observer<ScreenAd> {
            if (!TextUtils.isEmpty(it.type)){
                countDownTimer.start()
                jumpType=it.jump_type
                jumpData=it.jump_data
                val path = getImagePath(it.bgurl)
                loadImage(this, iv_poster, path)
            }
        })
    }

    fun jumpMainActivity(){
        startActivity(Intent(this,MainActivity::class.java))
        finish()
        overridePendingTransition(android.R.anim.fade_in,android.R.anim.fade_out)
    }
    // Assigned only in initData; the tap handler and onDestroy both cancel it, so touching it
    // before initData runs throws.
    private lateinit var countDownTimer:CountDownTimer
    override fun initView() {

    }

    override fun onClickView(v: View?) {
        when(v?.id){
            R.id.iv_poster ->{
                countDownTimer.cancel()
                startActivity(Intent(this, MainActivity::class.java))
                autoLauncherJump(this, jumpType, jumpData)
                finish()
                overridePendingTransition(android.R.anim.fade_in,android.R.anim.fade_out)


            }
        }

    }

    override fun initListener() {
        iv_poster.setOnClickListener(this)
    }

    // Leaving the screen (e.g. with back) stops the countdown, so it starts no main screen later.
    override fun onDestroy() {
        super.onDestroy()
        countDownTimer.cancel()
    }
}
