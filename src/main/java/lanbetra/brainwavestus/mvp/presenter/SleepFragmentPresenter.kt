/*
 * Presenter for SleepFragmentView that adds nothing to BasePresenter.
 */
package lanbetra.brainwavestus.mvp.presenter

import com.lanbetra.baselibrary.mvp.BasePresenter

import lanbetra.brainwavestus.mvp.view.SleepFragmentView

class SleepFragmentPresenter : BasePresenter<SleepFragmentView>() {

}
