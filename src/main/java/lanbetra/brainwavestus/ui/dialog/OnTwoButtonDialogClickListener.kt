/*
 * Callback with a dismiss hook and hooks for two buttons.
 */
package lanbetra.brainwavestus.ui.dialog

interface OnTwoButtonDialogClickListener {
    fun onDismiss()

    fun onSelectButtonClick()

    fun onNormalButtonClick()
}
