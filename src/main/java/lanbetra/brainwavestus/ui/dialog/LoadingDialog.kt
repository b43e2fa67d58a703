/*
 * A dialog in the app's dialog style whose only content is the dialog_loading_view layout, set
 * when it is built.
 */
package lanbetra.brainwavestus.ui.dialog

import android.app.Dialog
import android.content.Context

import lanbetra.brainwavestus.R

/**
 * Spinner shown while a request runs; the caller dismisses it when the result arrives.
 */
class LoadingDialog(context: Context) : Dialog(context, R.style.dialog) {
    init {
        setContentView(R.layout.dialog_loading_view)
    }
}
