/*
 * Receives the tapped timer value and whether it is the custom entry.
 */
package lanbetra.brainwavestus.adapter

interface TimerItemClickListener {
    fun onItemClick(time: Int, isCustom: Boolean)
}
