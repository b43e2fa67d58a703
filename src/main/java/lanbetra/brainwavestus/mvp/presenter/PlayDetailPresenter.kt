/*
 * Edits and queries the user's collection entry for an item named in English, through the
 * collection model.
 */
package lanbetra.brainwavestus.mvp.presenter

import com.lanbetra.baselibrary.mvp.BasePresenter
import com.lanbetra.baselibrary.net.HttpCallback
import lanbetra.brainwavestus.bean.UserCollection
import lanbetra.brainwavestus.mvp.model.CollectionModel
import lanbetra.brainwavestus.mvp.view.PlayDetailView

class PlayDetailPresenter : BasePresenter<PlayDetailView>() {

    private val userCollectionModel by lazy {
        CollectionModel()
    }

    fun editCollection(englishName: String) {
        // No callback is passed, so the view is not told whether the edit succeeded.
        userCollectionModel.editUserCollection(englishName)
    }

    fun isUserCollection(englishName: String) {
        userCollectionModel.queryUserCollectionByEnglishName(englishName, object : HttpCallback<UserCollection?>() {

            override fun onError(code: Int, message: String) {
            }

            override fun onFailure() {
            }

            override fun onSuccess(t: UserCollection?) {
                // A null result means no matching entry, so the view gets false; errors and
                // failures report nothing.
                view?.isUserCollection(t != null)
            }
        })
    }

}
