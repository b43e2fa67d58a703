/*
 * Only fixes the view type for the base presenter; no members.
 */
package lanbetra.brainwavestus.mvp.presenter

import com.lanbetra.baselibrary.mvp.BasePresenter
import lanbetra.brainwavestus.mvp.view.PlaylistEditView

class PlaylistEditPresenter : BasePresenter<PlaylistEditView>() {

}
