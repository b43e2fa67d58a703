/*
 * Shows a splash screen that waits for privacy consent, then starts SDKs, background work and a
 * config request, and plays a two-second fade on the root layout. When the fade ends,
 * jumpNextActivity picks the guide, screen-ad or main screen from two flags that init sets.
 * isJumpGuide is set on the first launch. On later launches, isJumpAd is set by an observer of the
 * screen-ad view model. initData asks the presenter for free-product and ad data, and the
 * free-product result is posted to a shared view model.
 */
package lanbetra.brainwavestus.ui.activity

import android.content.Intent
import android.text.TextUtils
import android.view.View
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelStoreOwner
import com.lanbetra.baselibrary.mvp.BaseMvpActivity
import com.lzx.starrysky.utils.SpUtil
import com.mob.MobSDK
import com.tendcloud.tenddata.TCAgent
import lanbetra.brainwavestus.R
import lanbetra.brainwavestus.bean.FreeProductData
import lanbetra.brainwavestus.bean.ScreenAd
import lanbetra.brainwavestus.mvp.model.AppConfigModel
import lanbetra.brainwavestus.mvp.presenter.SplashPresenter
import lanbetra.brainwavestus.mvp.view.SplashView
import lanbetra.brainwavestus.service.DataService
import lanbetra.brainwavestus.ui.dialog.PrivacyDialog
import lanbetra.brainwavestus.utils.isSuperPackageUser
import lanbetra.brainwavestus.utils.login.ShanYanLoginManager
import lanbetra.brainwavestus.utils.subscribe
import lanbetra.brainwavestus.viewmodel.getScreenAdViewModel
import lanbetra.brainwavestus.viewmodel.getTodayFreeViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

class SplashActivity : BaseMvpActivity<SplashView, SplashPresenter>(), SplashView {

    /**
     * Written by the screen-ad observer's coroutine and read only when the fade ends, so it
     * affects routing only if the coroutine has finished by then.
     */
    private var isJumpAd:Boolean = false
    /**
     * True only on the launch that first stores the first-run flag; it outranks isJumpAd.
     */
    private var isJumpGuide:Boolean = false
    /**
     * Assigned to this activity in initView before init runs; being lateinit, reading it earlier
     * throws.
     */
    private lateinit var owner: ViewModelStoreOwner

    /**
     * Reached only after consent is recorded, so SDK setup and data requests never start before
     * it.
     */
    private fun init() {
        initSdk()
        DataService.enqueueWork(this, Intent())
        AppConfigModel().appConfig()
        //页面跳转
        val anim: Animation = AlphaAnimation(0.8f, 1.0f)
        // The alpha change from 0.8 to 1.0 over 2000 ms doubles as the splash delay.
        anim.duration = 2000
        anim.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation?) {}
            override fun onAnimationEnd(animation: Animation?) { //要在动画完成时跳转页面
                jumpNextActivity()
            }
            override fun onAnimationRepeat(animation: Animation?) {}
        })
        val layoutSplash: ConstraintLayout = findViewById(R.id.layout_splash)
        layoutSplash.startAnimation(anim)
        // The flag defaults to false, so a fresh install stores true, routes to the guide and
        // never registers the ad observer on that run.
        if (!SpUtil.getInstance().getBoolean("iS_FIRST_RUN_APP", false)) {
            SpUtil.getInstance().putBoolean("iS_FIRST_RUN_APP", true)
            isJumpGuide = true
        } else {
            //observe 开屏广告数据
            getScreenAdViewModel(application, owner).adLivData.observe(this, Observer{ screenAd: ScreenAd ->
                if (!TextUtils.isEmpty(screenAd.type)) {
                    GlobalScope.launch(Dispatchers.Main) {
                        val isSuper = isSuperPackageUser()
                        val isSubscribe = subscribe()
                        // Example: is_subscription "no" with a subscribed user gives false (skip
                        // the ad); both fields other than "no" give true whatever the user's
                        // status.
                        isJumpAd = !((screenAd.is_subscription == "no" && isSubscribe) || (screenAd.is_superpackage == "no" && isSuper))
                    }
                }
            })
        }
    }

    private fun initSdk() {
        // Also turns on reporting of uncaught exceptions to the analytics agent.
        MobSDK.init(this, "your_mob_app_key")
        ShanYanLoginManager.instance.init(this)
        ShanYanLoginManager.instance.getPhoneInfo()
        TCAgent.LOG_ON = true
        TCAgent.init(this, getString(R.string.td_app_id), getString(R.string.td_channel_id))
        TCAgent.setReportUncaughtExceptions(true)
    }

    /**
     * 进入广告
     */
    private fun jumpAdActivity() {
        val intent = Intent(this, ScreenAdActivity::class.java)
        startActivity(intent)
        // finish keeps Back from returning to the splash, and the call below swaps the default
        // transition for a fade; the other jump methods do the same.
        finish()

        //设置页面切后显效果
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
    }

    /**
     * 进入引导页
     */
    private fun jumpGuideActivity() {
        startActivity(Intent(this, GuideActivity::class.java))
        finish()

        //设置页面切后显效果
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
    }

    /**
     * 进入主页面
     */
    private fun jumpMainActivity() {
        startActivity(Intent(this, MainActivity::class.java))
        finish()

        //设置页面切后显效果
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
    }

    override fun createPresenter(): SplashPresenter {
        return SplashPresenter()
    }

    override fun getLayoutId(): Int = R.layout.activity_splash

    override fun onClickView(v: View?) {
    }

    override fun initListener() {
    }

    override fun initData() {
        // Both requests start without being awaited; the free-product result comes back through
        // freeProduct.
        GlobalScope.launch {
            async {
                presenter?.freeProduct()
            }
            async {
                presenter?.screenAd(application, owner)
            }
        }
    }

    override fun freeProduct(freeProductData: FreeProductData) {
        // postValue may be called from any thread, unlike setValue.
        getTodayFreeViewModel(application, this).todayFreeLiveData.postValue(freeProductData)
    }

    override fun initView() {
        super.initView()
        owner = this
        // A stored true (the default) means consent is still pending; the dialog callback stores
        // false and then runs init.
        if (SpUtil.getInstance().getBoolean("IS_AGREE_PRIVAT", true)) {
            val privacyDialog = PrivacyDialog(this) {
                SpUtil.getInstance().putBoolean("IS_AGREE_PRIVAT", false)
                this.init()
            }
            privacyDialog.show()
        } else {
            this.init()
        }
    }

    override fun onFailure() {
    }

    /**
     * 进入下一个页面
     */
    fun jumpNextActivity() {
        // Priority is guide, then ad, then main.
        if (isJumpGuide) {
            jumpGuideActivity()
        } else if (isJumpAd) {
            jumpAdActivity()
        } else {
            jumpMainActivity()
        }
    }

    override fun onError(errorCode: Int, errorMsg: String) {
    }
}
