/*
 * Loads the user's recently played entries through the model on a background coroutine, then
 * delivers them to the attached view on the main thread.
 */
package lanbetra.brainwavestus.mvp.presenter

import com.lanbetra.baselibrary.mvp.BasePresenter
import lanbetra.brainwavestus.mvp.model.RecentlyPlayedModel
import lanbetra.brainwavestus.mvp.view.RecentlyPlayedView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class RecentlyPlayedPresenter : BasePresenter<RecentlyPlayedView>() {
    private val recentlyPlayedModel by lazy { RecentlyPlayedModel() }

    fun getUserRecentlyPlayed() {
        GlobalScope.launch {
            val userRecentlyPlayed = recentlyPlayedModel.getUserRecentlyPlayed()
            // The view callback is switched to the main dispatcher; view is read only there, so a
            // view detached by then receives nothing.
            launch(Dispatchers.Main) {
                view?.getRecentlyPlayed(userRecentlyPlayed)
            }
        }
    }

}
