/*
 * Binds its view type to the base presenter and adds nothing else.
 */
package lanbetra.brainwavestus.mvp.presenter

import com.lanbetra.baselibrary.mvp.BasePresenter
import lanbetra.brainwavestus.mvp.view.MySubscriptionView

class MySubscriptionPresenter : BasePresenter<MySubscriptionView>() {

}
