/*
 * Runs an email and password login screen built on the MVP base fragment. Edits to either field
 * restyle the login button, and a login click with filled fields shows a loading dialog and asks
 * the presenter to log in. On login success, a second request through UserInfoModel fetches the
 * user profile, and userInfoCallback completes the login. It saves the login type, posts a
 * logged-in status and finishes the login activities. The single loadingDialog spans both
 * requests, and each success, error and failure callback dismisses it.
 */
package lanbetra.brainwavestus.ui.fragment

import android.content.Intent
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import com.lanbetra.baselibrary.mvp.BaseMvpFragment
import com.lanbetra.baselibrary.net.HttpCallback
import lanbetra.brainwavestus.R
import lanbetra.brainwavestus.bean.TokenBean
import lanbetra.brainwavestus.bean.UserInfo
import lanbetra.brainwavestus.bean.UserStatusBean
import lanbetra.brainwavestus.mvp.model.UserInfoModel
import lanbetra.brainwavestus.mvp.presenter.EmailLoginPresenter
import lanbetra.brainwavestus.mvp.view.EmailLoginView
import lanbetra.brainwavestus.ui.activity.ForgotPasswordActivity
import lanbetra.brainwavestus.ui.activity.SignUpActivity
import lanbetra.brainwavestus.ui.dialog.LoadingDialog
import lanbetra.brainwavestus.utils.LoginActivityCollector
import lanbetra.brainwavestus.utils.ToastUtils
import lanbetra.brainwavestus.utils.TusSp
import lanbetra.brainwavestus.utils.checkInputEmpty
import lanbetra.brainwavestus.viewmodel.UserStatusLiveData
import kotlinx.android.synthetic.main.fragment_email_login.*
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.jetbrains.anko.setTextColorResource

class EmailLoginFragment : BaseMvpFragment<EmailLoginView, EmailLoginPresenter>(),
    EmailLoginView {

    /**
     * Lazy, so the dialog is built on first use, when the fragment has a context; the same
     * instance is reused for every login attempt.
     */
    private val loadingDialog by lazy {
        LoadingDialog(context!!)
    }
    override fun getLayoutId(): Int {
        return R.layout.fragment_email_login
    }

    override fun initView() {
        super.initView()
    }

    // whether the login button currently shows the enabled style
    private var buttonBgIsSelect = false

    /**
     * Restyles the button only when the empty state flips, tracked by buttonBgIsSelect; typing a
     * second character into an already filled form changes no resources.
     */
    private fun changeButtonBg(){

        val inputEmpty = checkInputEmpty(*arrayOf(
            edt_email.text.toString(),
            edt_password.text.toString()))

        // A true result from checkInputEmpty over both strings selects the normal style, and a
        // false result selects the selected style.
        if (inputEmpty){
            if (buttonBgIsSelect){
                buttonBgIsSelect = false
                tv_login.setBackgroundResource(R.drawable.button_normal_bg)
                tv_login.setTextColorResource(R.color.button_tv_normal_color)
            }
        }else{
            if (!buttonBgIsSelect){
                buttonBgIsSelect = true
                tv_login.setBackgroundResource(R.drawable.button_select_bg)
                tv_login.setTextColorResource(R.color.button_tv_select_color)
            }
        }
    }

    override fun initListener() {

        tv_login.setOnClickListener(this)
        tv_go_sign_up.setOnClickListener(this)

        // Both fields call changeButtonBg on every edit, so the style reflects email and password
        // together, not just the field being edited.
        edt_email.addTextChangedListener(object :TextWatcher{
            override fun afterTextChanged(s: Editable?) {

            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
               changeButtonBg()
            }

        })

        edt_password.addTextChangedListener(object :TextWatcher{
            override fun afterTextChanged(s: Editable?) {

            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                changeButtonBg()
            }

        })

        tv_forget_password.setOnClickListener(this)

    }


    override fun onClick(v: View?) {
        when(v?.id){
            R.id.tv_go_sign_up -> {
                startActivity(Intent(requireContext(), SignUpActivity::class.java))
                requireActivity().overridePendingTransition(R.anim.slide_in_right,R.anim.slide_out_left)
            }


            R.id.tv_login ->{
                val inputs = arrayOf(
                    edt_email.text.toString(),
                    edt_password.text.toString()
                )
                // Same check as changeButtonBg; when it reports empty, the click does nothing and
                // shows no message.
                val isEmpty = checkInputEmpty(*inputs)

                if (!isEmpty){
                    // Shown before the request, and it stays up after login succeeds until
                    // userInfoCallback gets its result.
                    loadingDialog.show()

                   presenter?.emailLogin(context!!,
                       edt_email.text.toString(),
                       edt_password.text.toString()
                   )



                }
            }

            R.id.tv_forget_password -> {
                startActivity(Intent(context!!, ForgotPasswordActivity::class.java))
            }

        }
    }

    /**
     * The token argument is not read here; success only starts the profile request, whose result
     * goes to userInfoCallback.
     */
    override fun emailLoginSuccess(t: TokenBean) {

        val userInfoModel = UserInfoModel()

        userInfoModel.getUserInfo(context!!,userInfoCallback)

    }

    /**
     * Lazy holds one callback object per fragment, reused by every profile request.
     */
    private val userInfoCallback by lazy {
        object :HttpCallback<UserInfo>(){
            override fun onError(code: Int, message: String) {
                loadingDialog.dismiss()
            }

            override fun onFailure() {
                loadingDialog.dismiss()
            }

            override fun onSuccess(t: UserInfo) {
                loadingDialog.dismiss()
                // Stores EMAIL_LOGIN under key SP_LOGIN_TYPE before status observers are notified.
                TusSp.tusSp.saveStringToSp("SP_LOGIN_TYPE","EMAIL_LOGIN")

                // postValue can be called from any thread and delivers the logged-in status to
                // observers on the main thread.
                UserStatusLiveData.instance.postValue(UserStatusBean(true))

                closeActivity()
            }

        }
    }

    private fun closeActivity() {
       // Finishes every activity registered with LoginActivityCollector, which ends the login
       // flow.
       LoginActivityCollector.finishAll()
    }

    override fun onError(errorCode: Int, errorMsg: String) {

        loadingDialog.dismiss()

        // Error code 1035 gets a fixed built-in message in place of the server's text, and any
        // other code shows errorMsg unchanged.
        if (errorCode == 1035){
            ToastUtils.showLongToastBottom(context!!,"\u7528\u6237\u540d\u5bc6\u7801\u4e0d\u5339\u914d")
        }else{
            ToastUtils.showLongToastBottom(context!!,errorMsg)
        }
    }

    override fun onFailure() {
        loadingDialog.dismiss()
        // The toast is posted to the main dispatcher, while the dismiss above runs on the calling
        // thread.
        GlobalScope.launch(Dispatchers.Main) {
            ToastUtils.showLongToastBottom(context,getString(R.string.no_net))
        }
    }

    /**
     * Supplies the presenter whose emailLogin is called on a login click.
     */
    override fun createPresenter(): EmailLoginPresenter {
        return EmailLoginPresenter()
    }


}
