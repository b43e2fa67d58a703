/*
 * Holds only the base presenter behaviour for its player fragment view.
 */
package lanbetra.brainwavestus.mvp.presenter

import com.lanbetra.baselibrary.mvp.BasePresenter
import lanbetra.brainwavestus.mvp.view.PlayerFragmentView

class PlayerFragmentPresenter : BasePresenter<PlayerFragmentView>() {

}
