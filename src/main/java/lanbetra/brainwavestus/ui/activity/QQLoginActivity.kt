/*
 * Runs a QQ sign-in with no interaction of its own. initView registers the activity with
 * LoginActivityCollector and starts QQLoginManager with this activity as the SDK listener.
 * onComplete builds credentials and asks the presenter for a quick login, loginSuccess then
 * fetches the user info, and a successful fetch records the login type and posts a logged-in
 * status. Every outcome, whether cancel, SDK error, server error or success, ends in
 * closeActivity.
 */
package lanbetra.brainwavestus.ui.activity

import android.view.View
import cn.sharesdk.framework.Platform
import cn.sharesdk.framework.PlatformActionListener
import com.lanbetra.baselibrary.mvp.BaseMvpActivity
import com.lanbetra.baselibrary.net.HttpCallback
import lanbetra.brainwavestus.R
import lanbetra.brainwavestus.bean.TokenBean
import lanbetra.brainwavestus.bean.UserInfo
import lanbetra.brainwavestus.bean.UserStatusBean
import lanbetra.brainwavestus.mvp.model.UserInfoModel
import lanbetra.brainwavestus.mvp.presenter.QQLoginPresenter
import lanbetra.brainwavestus.mvp.view.QQLoginView
import lanbetra.brainwavestus.utils.LoginActivityCollector
import lanbetra.brainwavestus.utils.TusSp
import lanbetra.brainwavestus.utils.login.QQLoginManager
import lanbetra.brainwavestus.viewmodel.UserStatusLiveData
import java.util.HashMap

class QQLoginActivity : BaseMvpActivity<QQLoginView, QQLoginPresenter>(), QQLoginView, PlatformActionListener {
    /**
     * On success the login type is saved to preferences and a logged-in UserStatusBean is posted
     * to observers; any failure just closes the flow.
     */
    private val userInfoCallback by lazy {
        object : HttpCallback<UserInfo>() {

            override fun onError(code: Int, message: String) {
                closeActivity()
            }

            override fun onFailure() {
                closeActivity()
            }

            override fun onSuccess(t: UserInfo) {
                TusSp.getTusSp().saveStringToSp("SP_LOGIN_TYPE", "QQ_LOGIN")
                // postValue can be called from a background thread, so the status update does not
                // depend on which thread the callback runs on.
                UserStatusLiveData.instance.postValue(UserStatusBean(true))
                closeActivity()
            }
        }
    }

    /**
     * finishAll closes every registered login activity, this one included, so the whole login flow
     * is dismissed at once.
     */
    fun closeActivity() {
        LoginActivityCollector.finishAll()
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
    }

    override fun initView() {
        super.initView()
        LoginActivityCollector.addActivity(this)
        QQLoginManager.instance.doLogin(this, this)
    }

    override fun initData() {
    }

    override fun loginSuccess(t: TokenBean) {
        UserInfoModel().getUserInfo(this, userInfoCallback)
    }

    override fun onClickView(v: View?) {
    }

    override fun createPresenter() = QQLoginPresenter()

    override fun getLayoutId() = R.layout.activity_q_q_login

    override fun initListener() {
    }

    override fun onCancel(platform: Platform?, action: Int) {
        closeActivity()
    }

    override fun onComplete(plat: Platform, action: Int, res: HashMap<String, Any>?) {
        val platform = plat.name
        val userId = plat.db.userId
        val userName = plat.db.userName
        // Derive a pseudo e-mail from the platform user id for the quick login
        val substring = userId.substring(3, userId.length)
        val email = "$substring@$platform.com"
        // If the presenter is null the call is skipped; the result arrives through loginSuccess or
        // the error callbacks.
        presenter?.quickLogin(this, userName, email, "QUICK_LOGIN_PASSWORD", platform)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Removing the activity here keeps the collector from holding a destroyed activity.
        LoginActivityCollector.removeActivity(this)
    }

    override fun onError(platform: Platform?, action: Int, t: Throwable?) {
        closeActivity()
    }

    override fun onFailure() {
        closeActivity()
    }

    override fun onError(errorCode: Int, errorMsg: String) {
        closeActivity()
    }
}
