/*
 * Holds no logic; it only binds the base presenter to SubscribeView.
 */
package lanbetra.brainwavestus.mvp.presenter

import com.lanbetra.baselibrary.mvp.BasePresenter
import lanbetra.brainwavestus.mvp.view.SubscribeView

class SubscribePresenter : BasePresenter<SubscribeView>() {
}
