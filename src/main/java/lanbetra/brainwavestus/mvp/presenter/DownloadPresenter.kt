/*
 * Loads the user's downloads on a background coroutine, keeps one entry per songId, and hands the
 * list to the attached view on the main dispatcher.
 */
package lanbetra.brainwavestus.mvp.presenter

import com.lanbetra.baselibrary.mvp.BasePresenter
import lanbetra.brainwavestus.bean.Download
import lanbetra.brainwavestus.mvp.model.DownloadModel
import lanbetra.brainwavestus.mvp.view.DownloadView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class DownloadPresenter: BasePresenter<DownloadView>() {

    private val downloadModel: DownloadModel by lazy { DownloadModel() }

    fun getUserDownload(){
        GlobalScope.launch {
            val list=downloadModel.getUserDownlaod()
            val downloads=ArrayList<Download>()

                // keep one download per song id
                val map = HashMap<String,Download>()
                list.forEach {
                    // When songIds repeat, the later entry overwrites the earlier one. For
                    // example, songIds a, b, a produce two items, and the second a is the one
                    // kept.
                    map[it.songId] = it
                }
                // HashMap iteration order is unspecified, so the resulting list need not follow
                // the model's order.
                for ((key, value) in map.entries) {
                    downloads.add(value)
                }

            launch(Dispatchers.Main){
                view?.getDownload(downloads)
            }
        }
    }

}
