/*
 * Holds the single text view of the subscribe row, whose text SleepTabAdapter sets to that entry's
 * name.
 */
package lanbetra.brainwavestus.adapter

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import lanbetra.brainwavestus.R

class SleepSubscribeHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    val tvSleepSubscribe: TextView = itemView.findViewById(R.id.tv_sleep_subscribe)
}
