/*
 * The screen where the user types a phone number to log in with an SMS code. Each text change
 * rechecks the number and switches the login button between its selected and normal styles.
 * Tapping login with a valid number shows a loading dialog and asks the presenter to send the SMS.
 * The presenter's callbacks always hide that dialog, then either show a toast or open the code
 * validation screen with the number. Two links lead to email and QQ login instead.
 */
package lanbetra.brainwavestus.ui.fragment

import android.content.Intent
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import com.lanbetra.baselibrary.mvp.BaseMvpFragment
import lanbetra.brainwavestus.R
import lanbetra.brainwavestus.bean.SendSMS
import lanbetra.brainwavestus.mvp.presenter.CodeLoginPresenter
import lanbetra.brainwavestus.mvp.view.CodeLoginView
import lanbetra.brainwavestus.ui.activity.CodeLoginValidationActivity
import lanbetra.brainwavestus.ui.dialog.LoadingDialog
import lanbetra.brainwavestus.utils.ToastUtils
import lanbetra.brainwavestus.utils.checkPhoneNumber
import lanbetra.brainwavestus.utils.jumpEmailLoginActivity
import lanbetra.brainwavestus.utils.jumpQQLoginActivity
import kotlinx.android.synthetic.main.fragment_code_login.*
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.jetbrains.anko.textColorResource

class CodeLoginFragment : BaseMvpFragment<CodeLoginView, CodeLoginPresenter>(), CodeLoginView {

    override fun initData() {
    }

    override fun getLayoutId(): Int = R.layout.fragment_code_login

    override fun createPresenter(): CodeLoginPresenter = CodeLoginPresenter()

    /**
     * Records the button style now shown, so changeButtonBg swaps the drawables only when validity
     * flips. For example, editing an already valid number into another valid one changes nothing.
     */
    private var buttonBgIsSelect = false

    private fun changeButtonBg() {
        if (checkPhoneNumber(edt_number.text.toString())) {
            if (!buttonBgIsSelect) {
                buttonBgIsSelect = true
                tv_login.setBackgroundResource(R.drawable.button_select_bg)
                tv_login.textColorResource = R.color.button_tv_select_color
            }
        } else {
            if (buttonBgIsSelect) {
                buttonBgIsSelect = false
                tv_login.setBackgroundResource(R.drawable.button_normal_bg)
                tv_login.textColorResource = R.color.button_tv_normal_color
            }
        }
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.tv_login -> {
                // An invalid number is ignored without any message, so no request is sent.
                if (checkPhoneNumber(edt_number.text.toString())) {
                    loadingDialog.show()
                    presenter?.sendSMS(edt_number.text.toString())
                }
            }
            R.id.iv_clear -> {
                // Clearing the text triggers the watcher, which puts the button back to its normal
                // style.
                edt_number.setText("")
            }
            R.id.tv_login_email -> {
                jumpEmailLoginActivity(context!!)
            }
            R.id.tv_login_qq -> {
                jumpQQLoginActivity(context!!)
            }
        }
    }

    override fun bindListeners() {
        tv_login_email.setOnClickListener(this)
        tv_login_qq.setOnClickListener(this)
        iv_clear.setOnClickListener(this)
        tv_login.setOnClickListener(this)
        edt_number.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                changeButtonBg()
            }
        })
    }

    /**
     * Created on first use; context!! throws if the fragment is not attached then.
     */
    private val loadingDialog by lazy { LoadingDialog(context!!) }

    /**
     * Only hides the loading dialog and shows nothing to the user.
     */
    override fun onError(errorCode: Int, errorMsg: String) {
        loadingDialog.dismiss()
    }

    override fun onFailure() {
        loadingDialog.dismiss()
        // The no-network toast is posted through Dispatchers.Main, and the context is read when
        // the coroutine runs.
        GlobalScope.launch(Dispatchers.Main) {
            ToastUtils.showLongToastBottom(context, getString(R.string.no_net))
        }
    }

    override fun senSMSError(code: Int, message: String) {
        loadingDialog.dismiss()
        // Shows the message returned by the SMS request.
        ToastUtils.showLongToastBottom(context!!, message)
    }

    override fun sendSMSSuccess(data: SendSMS) {
        // The number is read from the field again at this point, so it is whatever the field holds
        // when the success arrives.
        Intent(getAttachedContext()!!, CodeLoginValidationActivity::class.java).apply {
            putExtra("PHONE_NUMBER", edt_number.text.toString())
            startActivity(this)
        }
        loadingDialog.dismiss()
    }
}
