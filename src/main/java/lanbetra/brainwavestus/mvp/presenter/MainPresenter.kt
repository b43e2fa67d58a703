/*
 * Fetches the bottom banner through the banner model and passes it to the view; the error and
 * failure callbacks do nothing, so the view hears only of success.
 */
package lanbetra.brainwavestus.mvp.presenter

import com.lanbetra.baselibrary.mvp.BasePresenter
import com.lanbetra.baselibrary.net.HttpCallback
import lanbetra.brainwavestus.bean.BottomBanner
import lanbetra.brainwavestus.mvp.model.BannerModel
import lanbetra.brainwavestus.mvp.view.MainView

class MainPresenter : BasePresenter<MainView>() {
    private val mBannerModel by lazy {
        BannerModel()
    }

    fun getBottomBanner(){
        mBannerModel.bottomBanner(object :HttpCallback<BottomBanner>(){
            override fun onSuccess(t: BottomBanner) {
                // Skipped when no view is attached.
                view?.onBottomBanner(t)
            }

            override fun onError(code: Int, message: String) {
            }

            override fun onFailure() {
            }

        })
    }
}
