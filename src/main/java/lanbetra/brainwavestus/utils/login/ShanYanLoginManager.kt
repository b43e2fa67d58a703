/*
 * Runs a one-tap phone-number login through the ShanYan SDK. init stores a context and starts the
 * SDK, and openLoginActivity builds the auth page theme and opens it. When the user taps login
 * with the custom agreement box ticked and the SDK reports code 1000, the token from its JSON
 * result goes to LoginModel.newLogin. loginHttpCallback then fetches user info, and
 * userInfoCallback closes the page, saves the login type and posts a logged-in status. init must
 * run first, because both HTTP callbacks read the stored context, not the one passed to
 * openLoginActivity.
 */
package lanbetra.brainwavestus.utils.login

import android.content.Context
import android.graphics.Color
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.core.content.ContextCompat
import com.chuanglan.shanyan_sdk.OneKeyLoginManager
import com.chuanglan.shanyan_sdk.listener.GetPhoneInfoListener
import com.chuanglan.shanyan_sdk.listener.InitListener
import com.chuanglan.shanyan_sdk.listener.OneKeyLoginListener
import com.chuanglan.shanyan_sdk.listener.OpenLoginAuthListener
import com.chuanglan.shanyan_sdk.listener.ShanYanCustomInterface
import com.chuanglan.shanyan_sdk.tool.ShanYanUIConfig
import com.lanbetra.baselibrary.net.HttpCallback
import lanbetra.brainwavestus.R
import lanbetra.brainwavestus.bean.TokenBean
import lanbetra.brainwavestus.bean.UserInfo
import lanbetra.brainwavestus.bean.UserStatusBean
import lanbetra.brainwavestus.mvp.model.LoginModel
import lanbetra.brainwavestus.mvp.model.UserInfoModel
import lanbetra.brainwavestus.utils.AbScreenUtils
import lanbetra.brainwavestus.utils.ToastUtils
import lanbetra.brainwavestus.utils.TusSp
import lanbetra.brainwavestus.utils.jumpCodeLoginActivity
import lanbetra.brainwavestus.utils.jumpOtherLoginActivity
import lanbetra.brainwavestus.utils.px2dip
import lanbetra.brainwavestus.viewmodel.UserStatusLiveData
import org.json.JSONObject

class ShanYanLoginManager private constructor() {

    /**
     * Set only by init; reading it before init throws UninitializedPropertyAccessException, so any
     * login callback that fires first would crash.
     */
    private lateinit var context: Context

    /**
     * Set by the checkbox listener of the page last opened; each new page's config clears it, as
     * its checkbox starts unticked.
     */
    private var isCheck = false


    /**
     * Last step of the login chain. On success it closes the auth page before saving
     * "SHAN_YAN_LOGIN" as the login type, and then tells observers of UserStatusLiveData that the
     * user is logged in.
     */
    private val userInfoCallback: HttpCallback<UserInfo> by lazy {
        object : HttpCallback<UserInfo>() {
            override fun onSuccess(data: UserInfo) {
                closeAuthActivity()
                TusSp.tusSp.saveStringToSp(
                    "SP_LOGIN_TYPE",
                    "SHAN_YAN_LOGIN"
                )
                UserStatusLiveData.instance.postValue(UserStatusBean(true))
            }

            override fun onError(code: Int, message: String) {
                ToastUtils.showLongToastBottom(context, message)
            }

            override fun onFailure() {
                ToastUtils.showLongToastBottom(context, context.getString(R.string.no_net))
            }
        }
    }

    /**
     * Created once on first use and shared by every login attempt of the single manager instance.
     */
    private val loginHttpCallback: HttpCallback<TokenBean> by lazy {
        object : HttpCallback<TokenBean>() {
            override fun onSuccess(data: TokenBean) {
                // The steps run in order: token, then user info, then the callbacks below. Errors
                // end the chain with a toast and leave the auth page open for another try.
                UserInfoModel().getUserInfo(context, userInfoCallback)
            }

            override fun onError(code: Int, message: String) {
                ToastUtils.showLongToastBottom(context, message)
            }

            override fun onFailure() {
                ToastUtils.showLongToastBottom(context, context.getString(R.string.no_net))
            }
        }
    }


    /**
     * The only instance is created when instance is first read; the private constructor keeps
     * other code from making another.
     */
    private object Holder {
        val manager = ShanYanLoginManager()
    }

    companion object {
        val instance by lazy { Holder.manager }
    }


    /**
     * Builds the auth page theme from two inflated custom views, an "other login" bar and a layout
     * holding the agreement checkbox, plus the SDK's own number, slogan, button and privacy
     * settings; it also resets and rewires isCheck for the page about to open.
     */
    private fun getCJSConfig(context: Context): ShanYanUIConfig {
        val layoutInflater = LayoutInflater.from(context)
        val bottomLogin =
            layoutInflater.inflate(R.layout.layout_other_login, null) as RelativeLayout


        val layout = layoutInflater.inflate(
            R.layout.layout_shan_yan_cd, null
        ) as RelativeLayout


        isCheck = false
        // Writes into the shared field that the one-key login listener reads when the login button
        // is tapped.
        layout.findViewById<AppCompatCheckBox>(R.id.checkBox).setOnCheckedChangeListener { _, isChecked ->
            isCheck = isChecked
        }


        val layoutParams = RelativeLayout.LayoutParams(
            RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT
        )
        // 28 dp left and bottom margins, together with the two alignment rules, pin the checkbox
        // layout to the bottom-left corner.
        layoutParams.setMargins(
            AbScreenUtils.dp2px(
                context,
                28.0f
            ), 0, 0, AbScreenUtils.dp2px(context, 28.0f)
        )
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT)
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
        layout.layoutParams = layoutParams


        val layoutParamsOther = RelativeLayout.LayoutParams(
            RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT
        )
        //重新布局按钮位置
        val sw = AbScreenUtils.getScreenWidth(context, false)
        //px转dp·
        val width = sw - AbScreenUtils.dp2px(context, 80.0f)
        // The bar gets the width in px while the SDK button gets it as dp. For example, if dp2px
        // gives 240 px for 80 dp on a screen 1080 px wide, width is 840 px, and px2dip turns that
        // back into dp for setLogBtnWidth.
        val dpWidth = px2dip(context, width)
        layoutParamsOther.setMargins(0, 0, 0, AbScreenUtils.dp2px(context, 90.0f))
        layoutParamsOther.width = width//px
        layoutParamsOther.height = AbScreenUtils.dp2px(context, 45.0f)//px
        layoutParamsOther.addRule(RelativeLayout.CENTER_HORIZONTAL)
        layoutParamsOther.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
        bottomLogin.layoutParams = layoutParamsOther


        //loading
        val loading = LayoutInflater.from(context)
            .inflate(
                R.layout.dialog_loading_view,
                null
            ) as RelativeLayout
        // MATCH_PARENT lets the loading view cover the whole page; the one-key login listener
        // hides it again on every result.
        loading.layoutParams =
            RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.MATCH_PARENT
            )

        //授权页面背景
        val authBGPath = ContextCompat.getDrawable(
            context,
            R.drawable.login_bg
        )
        //登录按钮背景样式
        val loginBtnPath = ContextCompat.getDrawable(
            context,
            R.drawable.login_btn_bg
        )
        //授权页面返回按钮
        val returnBtn = ContextCompat.getDrawable(
            context,
            R.drawable.sy_login_close
        )


        // The slogan offset works out to 126. The SDK checkbox is hidden because the custom
        // checkbox layout stands in for it, and only setPrivacyText's first argument carries text.
        return ShanYanUIConfig.Builder()
            //授权页面返回按钮
            .setNavReturnImgPath(returnBtn)
            .setNavReturnBtnWidth(16)
            .setNavReturnBtnHeight(16)
            //授权页面背景
            .setAuthBGImgPath(authBGPath)
            .setNavReturnBtnOffsetX(16)
            //LOGO
            .setLogoHidden(true)
            //电话号码
            .setNumberSize(24)
            .setNumberBold(true)
            .setNumberColor(Color.parseColor("#FFFFFF"))
            .setNumFieldOffsetY(90)
            //电话号码描述
            .setSloganOffsetY(163 - 37)
            .setSloganTextSize(13)
            .setShanYanSloganHidden(true)
            //登录按钮
            .setLogBtnOffsetBottomY(160)
            .setLogBtnTextColor(Color.parseColor("#000000"))
            .setLogBtnTextSize(15)
            .setLogBtnImgPath(loginBtnPath)
            .setLogBtnHeight(45)
            .setLogBtnWidth(dpWidth)
            //勾选框隐藏
            .setCheckBoxHidden(true)
            .setPrivacyOffsetBottomY(20)
            .setPrivacyText(context.getString(R.string.sy_login_privacy), "", "", "", "")
            //加载框
            .setLoadingView(loading)
            .addCustomView(
                bottomLogin, true, false, object : ShanYanCustomInterface {
                    // The context passed to getCJSConfig is used instead of clickContext.
                    override fun onClick(clickContext: Context?, view: View?) {
                        jumpOtherLoginActivity(context)
                    }
                })
            .addCustomView(
                layout, true,
                false,
                object : ShanYanCustomInterface {
                    // Taps on this layout do nothing here; the checkbox's own listener tracks its
                    // state.
                    override fun onClick(context: Context?, view: View?) {
                    }
                })
            .build()
    }

    /**
     * Called once user info has loaded, so the page stays open while any earlier step fails.
     */
    fun closeAuthActivity() {
        OneKeyLoginManager.getInstance().finishAuthActivity()
    }


    fun getPhoneInfo() {
        OneKeyLoginManager.getInstance()
            .getPhoneInfo(object : GetPhoneInfoListener {
                override fun getPhoneInfoStatus(code: Int, result: String) {

                }
            })

    }


    /**
     * The SDK app id is read from resources, and the init result code is only logged, so a failed
     * init does not stop openLoginActivity from being called.
     */
    fun init(context: Context) {
        this.context = context
        OneKeyLoginManager.getInstance()
            .init(context, context.getString(R.string.sy_app_id), InitListener { code, result ->
                Log.e("===================================", "al:$code" + "   a2:$result")
            })

    }

    /**
     * setAuthThemeConfig must come before openLoginAuth, so that the page that opens uses this
     * config and the freshly reset isCheck.
     */
    fun openLoginActivity(context: Context) {
        val uiConfig = getCJSConfig(context)
        //设置弹出授权页面的样式
        OneKeyLoginManager.getInstance().setAuthThemeConfig(uiConfig)

        OneKeyLoginManager.getInstance().openLoginAuth(
            false, OpenLoginAuthListener { code, result ->
                if (code != 1000) {
                    jumpCodeLoginActivity(context)
                }
            }, OneKeyLoginListener { code, result ->
                val dialogView = uiConfig.loadingView
                // The loading view is hidden before any check, so it never stays on screen after
                // the SDK answers.
                dialogView.visibility = View.GONE

                // If the box is not ticked, the result is ignored even when the code is 1000, and
                // a toast asks the user to tick the agreement first.
                if (isCheck) {
                    if (code == 1000) {
                        // JSONObject throws if result is not valid JSON. The token field is sent
                        // as a "one_login" login, and the chain then carries on in
                        // loginHttpCallback.
                        val json = JSONObject(result)
                        val token = json.optString("token")
                        LoginModel().newLogin(context, "one_login", token = token, callback = loginHttpCallback)
                    }
                } else {
                    ToastUtils.showLongToastBottom(
                        context, "请勾选同意后再进行登录"
                    )
                }

            }
        )
    }


}
