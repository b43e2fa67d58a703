/*
 * Declares no members; all behaviour comes from the base presenter class.
 */
package lanbetra.brainwavestus.mvp.presenter

import com.lanbetra.baselibrary.mvp.BasePresenter
import lanbetra.brainwavestus.mvp.view.PlaylistCourseEditView

class PlaylistCourseEditPresenter : BasePresenter<PlaylistCourseEditView>() {

}
