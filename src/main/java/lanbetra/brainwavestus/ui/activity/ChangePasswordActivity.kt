/*
 * Lets the user change their password. A commit click reads the three password fields and rejects
 * a new password shorter than 3 characters. It then runs checkChangPassword, and if that passes,
 * shows a loading dialog and gives the old and new passwords to the presenter. The presenter
 * answers through onChangeSuccess, onError or onFailure. All three dismiss the same dialog, and
 * only success closes the screen.
 */
package lanbetra.brainwavestus.ui.activity

import android.view.View
import com.lanbetra.baselibrary.mvp.BaseMvpActivity
import lanbetra.brainwavestus.R
import lanbetra.brainwavestus.mvp.presenter.ChangePasswordPresenter
import lanbetra.brainwavestus.mvp.view.ChangePasswordView
import lanbetra.brainwavestus.ui.dialog.LoadingDialog
import lanbetra.brainwavestus.utils.ToastUtils
import lanbetra.brainwavestus.utils.checkChangPassword
import kotlinx.android.synthetic.main.activity_change_password.*

class ChangePasswordActivity : BaseMvpActivity<ChangePasswordView, ChangePasswordPresenter>(),
    ChangePasswordView {

    // Built on first use and shared by the commit click and all three callbacks, so dismiss acts
    // on the instance that was shown.
    private val loadingDialog: LoadingDialog by lazy {
        LoadingDialog(this)
    }

    override fun initView() {
        super.initView()
        tv_title.setText(R.string.change_password)
    }

    override fun onClickView(view: View?) {
        when (view?.id) {
            R.id.fl_back -> {
                finish()
            }
            R.id.tv_commit -> {
                val oldPassword = edt_old_password.text.toString()
                val newPassword = edt_new_password.text.toString()
                val repeatPassword = edt_repeat_password.text.toString()
                // This check runs before checkChangPassword. For example, "ab" is rejected here
                // with pwd_length_error and never reaches the helper.
                if (newPassword.length < 3) {
                    ToastUtils.showLongToast(this, getString(R.string.pwd_length_error))
                    return
                }
                // The dialog is shown and the request sent only when the helper returns true, so a
                // failed check leaves no dialog up.
                if (checkChangPassword(this, oldPassword, newPassword, repeatPassword)) {
                    loadingDialog.show()
                    presenter?.changePassword(oldPassword, newPassword)
                }
            }
        }
    }

    override fun initListener() {
        fl_back.setOnClickListener(this)
        tv_commit.setOnClickListener(this)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_change_password
    }

    override fun createPresenter(): ChangePasswordPresenter {
        return ChangePasswordPresenter()
    }

    override fun initData() {

    }

    override fun onChangeSuccess() {
        loadingDialog.dismiss()
        ToastUtils.showLongToast(this, getString(R.string.update_succeed))
        finish()
    }

    override fun onError(errorCode: Int, errorMsg: String) {
        loadingDialog.dismiss()
        // Code 1002 selects the old_password_error text. Any other code shows a fixed literal
        // about new-password length, and errorMsg is never displayed.
        if (errorCode == 1002) {
            ToastUtils.showLongToast(this, getString(R.string.old_password_error))
        } else {
            ToastUtils.showLongToast(this, "新密码需3-10个字符")
        }
    }

    // Only hides the dialog, with no message, and the screen stays open for another attempt.
    override fun onFailure() {
        loadingDialog.dismiss()
    }
}
