/*
 * Adds no logic beyond what the base presenter provides here.
 */
package lanbetra.brainwavestus.mvp.presenter

import com.lanbetra.baselibrary.mvp.BasePresenter
import lanbetra.brainwavestus.mvp.view.PlaylistCourseView

class PlaylistCoursePresenter : BasePresenter<PlaylistCourseView>() {

}
