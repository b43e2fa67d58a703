/*
 * Supplies only the view type to the base presenter, with no members.
 */
package lanbetra.brainwavestus.mvp.presenter

import com.lanbetra.baselibrary.mvp.BasePresenter
import lanbetra.brainwavestus.mvp.view.PurchasedSessionView

class PurchasedSessionPresenter : BasePresenter<PurchasedSessionView>() {

}
