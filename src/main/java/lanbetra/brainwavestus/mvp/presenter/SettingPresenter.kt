/*
 * Runs the logout request for the settings screen and reports the outcome to the attached
 * SettingView. loginOut builds a LoadingDialog on the main dispatcher, then hands an HttpCallback
 * to LoginOutModel. The callback forwards success, error and failure to the view, and its loading
 * hooks show or dismiss that same dialog, which is held in a field that each call replaces.
 */
package lanbetra.brainwavestus.mvp.presenter

import android.content.Context

import com.lanbetra.baselibrary.mvp.BasePresenter
import com.lanbetra.baselibrary.net.HttpCallback

import lanbetra.brainwavestus.mvp.model.LoginOutModel
import lanbetra.brainwavestus.mvp.view.SettingView
import lanbetra.brainwavestus.ui.dialog.LoadingDialog

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class SettingPresenter :BasePresenter<SettingView>() {

    /**
     * Created on first use, then reused by every logout call.
     */
    private val loginOutModel by lazy {
        LoginOutModel()
    }

    private var loadingDialog: LoadingDialog? = null


    fun loginOut(context: Context) {

        GlobalScope.launch(Dispatchers.Main) {
            loadingDialog = LoadingDialog(context)
        }

        loginOutModel.loginOut(context,object : HttpCallback<String>(){
            override fun onSuccess(t: String) {
                view?.onLoginOutSuccess()
            }

            override fun onError(code: Int, message: String) {
                view?.onError(code,message)
            }

            override fun onFailure() {
                view?.onFailure()
            }

            override fun showLoadingView() {
                super.showLoadingView()
                // Show and dismiss are queued on the main dispatcher, and the null-safe call skips
                // them while the dialog is still unassigned.
                GlobalScope.launch(Dispatchers.Main) {
                    loadingDialog?.show()
                }

            }
            override fun hideLoadingView() {
                super.hideLoadingView()
                GlobalScope.launch(Dispatchers.Main) {
                    loadingDialog?.dismiss()
                }

            }
        })
    }

}
