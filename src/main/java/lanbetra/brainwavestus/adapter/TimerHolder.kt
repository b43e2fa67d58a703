/*
 * Holds the timer row's views for TimerAdapter. The container is typed RelativeLayout to match
 * rl_regular_time, so changing that layout's root type means changing this property too.
 */
package lanbetra.brainwavestus.adapter

import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import lanbetra.brainwavestus.R

class TimerHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    val tvRegularTime: TextView = itemView.findViewById(R.id.tv_regular_time)
    val tvTitle: TextView = itemView.findViewById(R.id.tv_title)
    val clRegularTime: RelativeLayout = itemView.findViewById(R.id.rl_regular_time)
    val ivRegularTime: ImageView = itemView.findViewById(R.id.iv_regular_time)
}
