/*
 * Delivers a whole list of Download items in one call, with no error callback.
 */
package lanbetra.brainwavestus.mvp.view

import com.lanbetra.baselibrary.mvp.IView
import lanbetra.brainwavestus.bean.Download

interface DownloadView :IView{
    fun getDownload(data: List<Download>)
}
