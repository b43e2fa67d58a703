/*
 * Delivers a list of RecentlyPlayed entries through one callback, with no error path.
 */
package lanbetra.brainwavestus.mvp.view

import com.lanbetra.baselibrary.mvp.IView
import lanbetra.brainwavestus.bean.RecentlyPlayed

interface RecentlyPlayedView :IView{
    fun getRecentlyPlayed(data: List<RecentlyPlayed>)
}
