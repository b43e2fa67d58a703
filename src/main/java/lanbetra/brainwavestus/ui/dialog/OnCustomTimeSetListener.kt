/*
 * Callback receiving the whole number the user confirmed for timing.
 */
package lanbetra.brainwavestus.ui.dialog

interface OnCustomTimeSetListener {
    public fun onTimeSet(time: Int)
}
