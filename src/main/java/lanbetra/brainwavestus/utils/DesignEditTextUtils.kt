/*
 * Switches a TextInputLayout's error display on with hintStr when isError is true, and off
 * otherwise.
 */
package lanbetra.brainwavestus.utils

import com.google.android.material.textfield.TextInputLayout

fun changeErrorStatus(isError: Boolean, til: TextInputLayout, hintStr: String) {
    if (isError) {
        til.isErrorEnabled = true
        til.error = hintStr
    } else {
        til.isErrorEnabled = false
    }
}
