/*
 * A settings screen that shows the app version, shows or hides account rows based on login state
 * and the stored login type, and routes clicks to the about, rating, feedback, help,
 * change-password and bind-phone actions. Logging out clears the stored user and order data in
 * background coroutines, asks the presenter to log out, and posts a logged-out status to the
 * shared view model. Every presenter callback ends in settingLoginOut, which closes the screen.
 * userInfo is loaded in initView and read later when the bind-phone row is clicked.
 */
package lanbetra.brainwavestus.ui.activity

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.lanbetra.baselibrary.mvp.BaseMvpActivity
import lanbetra.brainwavestus.R
import lanbetra.brainwavestus.bean.UserInfo
import lanbetra.brainwavestus.bean.UserStatusBean
import lanbetra.brainwavestus.mvp.presenter.SettingPresenter
import lanbetra.brainwavestus.mvp.view.SettingView
import lanbetra.brainwavestus.repository.OrderRepository
import lanbetra.brainwavestus.repository.UserInfoRepository
import lanbetra.brainwavestus.utils.TusSp
import lanbetra.brainwavestus.utils.fqa
import lanbetra.brainwavestus.utils.getVersionCode
import lanbetra.brainwavestus.utils.getVersionName
import lanbetra.brainwavestus.utils.isUserLogin
import lanbetra.brainwavestus.utils.loginOut
import lanbetra.brainwavestus.utils.rateAndReview
import lanbetra.brainwavestus.utils.sendEmail
import lanbetra.brainwavestus.viewmodel.UserStatusViewModel
import lanbetra.brainwavestus.viewmodel.getUserStatusViewModel
import me.erwa.sourceset.view.layout.ShadowLayout
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

class SettingActivity : BaseMvpActivity<SettingView, SettingPresenter>(),SettingView {
    /**
     * Filled asynchronously in initView. It stays null until that query returns, or when no user
     * is stored, and the bind-phone click then does nothing.
     */
    private  var userInfo:UserInfo?=null
    /**
     * Assigned in initView and used by onClickView for rating and presenter logout. Reading it
     * before initView has run throws UninitializedPropertyAccessException.
     */
    private lateinit var context:Context

    /**
     * Created on first access, which here is the logout click.
     */
    val userStatusViewModel: UserStatusViewModel by lazy {
        getUserStatusViewModel(application, this)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_setting
    }

    override fun initData() {

    }

    /**
     * The success, error and failure callbacks all call this, so even a failed remote logout still
     * logs out locally and closes the screen.
     */
    private fun settingLoginOut(){
        loginOut()
        finish()
    }

    override fun initView() {
        super.initView()
        context=this
        findViewById<TextView>(R.id.tv_title).setText(R.string.setting)
        val version = findViewById<TextView>(R.id.tv_app_version)
        version.text = "V" + getVersionName(this) +" ("+ getVersionCode(this)+")"
        // 获取登录类型
        GlobalScope.launch(Dispatchers.Main){
            // Falls back to "CODE_LOGIN" when nothing is stored. Only "EMAIL_LOGIN" is tested
            // below, so any other value takes the non-email branch.
            var loginType = TusSp.getTusSp().getStringValue("SP_LOGIN_TYPE", "CODE_LOGIN")
            if(isUserLogin()){
                findViewById<ShadowLayout>(R.id.sl_log_out).visibility=View.VISIBLE
                // Email logins show the change-password and bind-phone rows. Other logins hide
                // those rows and the phone number row.
                if(loginType== "EMAIL_LOGIN"){
                    findViewById<TextView>(R.id.tv_change_password).visibility=View.VISIBLE
                    findViewById<TextView>(R.id.tv_bind_phone).visibility=View.VISIBLE
                }else{
                    findViewById<TextView>(R.id.tv_change_password).visibility=View.GONE
                    findViewById<TextView>(R.id.tv_bind_phone).visibility=View.GONE
                    findViewById<TextView>(R.id.tv_user_tel).visibility=View.GONE
                }
            }else{
                findViewById<ShadowLayout>(R.id.sl_log_out).visibility=View.GONE
                findViewById<TextView>(R.id.tv_change_password).visibility=View.GONE
                findViewById<TextView>(R.id.tv_bind_phone).visibility=View.GONE
                findViewById<TextView>(R.id.tv_user_tel).visibility=View.GONE
            }
            // Runs after the visibility rules above. An empty tel hides the number and labels the
            // bind row. A stored tel is shown only for email logins.
            userInfo = UserInfoRepository().queryUserInfo()
            userInfo?.let {
                if (TextUtils.isEmpty(it.tel)) {
                    findViewById<TextView>(R.id.tv_user_tel).visibility=View.GONE
                    // 未绑定手机号
                    findViewById<TextView>(R.id.tv_bind_phone).setText(getString(R.string.bind_phone))
                } else {
                    // For a non-email login with a stored tel, the rows stay hidden from the
                    // branch above.
                    if(loginType=="EMAIL_LOGIN"){
                        findViewById<TextView>(R.id.tv_user_tel).visibility=View.VISIBLE
                        findViewById<TextView>(R.id.tv_bind_phone).setText("已绑定手机号")
                        findViewById<TextView>(R.id.tv_user_tel).setText(userInfo?.tel.toString())
                    }
                }
            }
        }

    }

    override fun onClickView(v: View?) {
        when (v?.id) {
            R.id.fl_back ->{
                finish()
            }
            R.id.tv_log_out ->{
                // This coroutine is not tied to the activity's lifecycle. The two async blocks run
                // concurrently and are never awaited, so the status post can happen before either
                // deletion finishes.
                GlobalScope.launch {
                    async {
                        // 清空用户信息
                        UserInfoRepository().delete()
                        // 先清除数据，在退出。
                        GlobalScope.launch {
                            // Launched only after the user record is deleted in this block. Its
                            // callbacks then finish the activity.
                            presenter?.loginOut(context)
                        }
                    }
                    async {
                        // 清空用户订阅信息
                        OrderRepository().deleteAll()
                    }
                    // 通知用户登录状态改变
                    userStatusViewModel.userLoginStatusLiveData.postValue(UserStatusBean(false))
                }
            }

            R.id.tv_about ->{
                startActivity(Intent(this,AboutActivity::class.java))
            }
            R.id.tv_rate_and_review ->{
                rateAndReview(context)
            }
            R.id.tv_send_feedback ->{
                sendEmail(this)
            }
            R.id.tv_help ->{
                fqa(this)
            }
            R.id.tv_change_password ->{
                startActivity(Intent(this,ChangePasswordActivity::class.java))
            }
            R.id.tv_bind_phone ->{
                // 判断是否已经绑定了手机号
                userInfo?.let {
                    if(TextUtils.isEmpty(it.tel)){
                        // 未绑定手机号
                        startActivity(Intent(this,BindPhoneActivity::class.java))
                    }
                }
            }
        }
    }

    override fun initListener() {
        // Each view uses this activity as its listener, so all taps go through onClickView.
        findViewById<TextView>(R.id.tv_bind_phone).setOnClickListener(this)
        findViewById<FrameLayout>(R.id.fl_back).setOnClickListener(this)
        findViewById<TextView>(R.id.tv_log_out).setOnClickListener(this)
        findViewById<TextView>(R.id.tv_about).setOnClickListener(this)
        findViewById<TextView>(R.id.tv_rate_and_review).setOnClickListener(this)
        findViewById<TextView>(R.id.tv_send_feedback).setOnClickListener(this)
        findViewById<TextView>(R.id.tv_help).setOnClickListener(this)
        findViewById<TextView>(R.id.tv_change_password).setOnClickListener(this)
    }

    override fun createPresenter(): SettingPresenter {
        return SettingPresenter()
    }

    /**
     * The error code and message are ignored, and an error is handled exactly like a successful
     * logout.
     */
    override fun onError(errorCode: Int, errorMsg: String) {
        settingLoginOut()
    }

    override fun onFailure() {
        settingLoginOut()
    }

    override fun onLoginOutSuccess() {
        settingLoginOut()
    }
}
