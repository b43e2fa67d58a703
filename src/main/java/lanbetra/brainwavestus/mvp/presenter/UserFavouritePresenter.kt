/*
 * Reads the user's collection through CollectionModel: one call starts a fetch whose result is not
 * returned here, the other returns saved recordings to its caller.
 */
package lanbetra.brainwavestus.mvp.presenter

import com.lanbetra.baselibrary.mvp.BasePresenter
import lanbetra.brainwavestus.bean.AddRecordings
import lanbetra.brainwavestus.mvp.model.CollectionModel
import lanbetra.brainwavestus.mvp.view.UserFavouriteView

class UserFavouritePresenter : BasePresenter<UserFavouriteView>() {
    private val collectionModel: CollectionModel by lazy { CollectionModel() }
    fun getUserCollection() {
        collectionModel.getUserCollection()
    }

    /**
     * Suspends, so it must be called from a coroutine; the list goes straight to the caller rather
     * than through the view.
     */
    suspend fun getUserFavouriteData(): List<AddRecordings> {
        return collectionModel.queryCollectionProductByEnglishName()
    }
}
