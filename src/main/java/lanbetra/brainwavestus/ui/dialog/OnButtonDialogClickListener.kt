/*
 * Callback with a dismiss hook and one select-button hook.
 */
package lanbetra.brainwavestus.ui.dialog

interface OnButtonDialogClickListener {
    fun onDismiss()

    fun onSelectButtonClick()
}
