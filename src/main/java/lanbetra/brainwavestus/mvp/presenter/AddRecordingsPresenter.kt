/*
 * Declares a presenter for AddRecordingsView that adds no behaviour to BasePresenter.
 */
package lanbetra.brainwavestus.mvp.presenter

import com.lanbetra.baselibrary.mvp.BasePresenter

import lanbetra.brainwavestus.mvp.view.AddRecordingsView

class AddRecordingsPresenter : BasePresenter<AddRecordingsView>() {

}
