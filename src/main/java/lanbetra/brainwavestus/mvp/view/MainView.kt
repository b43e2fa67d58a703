/*
 * Passes the implementer one BottomBanner value through a single callback.
 */
package lanbetra.brainwavestus.mvp.view

import com.lanbetra.baselibrary.mvp.IView
import lanbetra.brainwavestus.bean.BottomBanner

interface MainView : IView {
    fun onBottomBanner(data : BottomBanner)
}
