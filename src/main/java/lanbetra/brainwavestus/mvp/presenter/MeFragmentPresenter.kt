/*
 * Loads the user's info through the user info model, passing the given context along, and forwards
 * each of the three callback outcomes to the matching view method.
 */
package lanbetra.brainwavestus.mvp.presenter

import android.content.Context
import com.lanbetra.baselibrary.mvp.BasePresenter
import com.lanbetra.baselibrary.net.HttpCallback
import lanbetra.brainwavestus.bean.UserInfo
import lanbetra.brainwavestus.mvp.model.UserInfoModel
import lanbetra.brainwavestus.mvp.view.MeFragmentView

class MeFragmentPresenter : BasePresenter<MeFragmentView>() {

    private val userInfoModel by lazy {
        UserInfoModel()
    }

    fun getUserInfo(context: Context) {
        userInfoModel.getUserInfo(context, object : HttpCallback<UserInfo>() {

            override fun onError(code: Int, message: String) {
                view?.onError(code, message)
            }

            override fun onFailure() {
                view?.onFailure()
            }

            override fun onSuccess(t: UserInfo) {
                // Each forward is skipped while no view is attached, so a result arriving then is
                // lost.
                view?.userInfo(t)
            }
        })
    }
}
