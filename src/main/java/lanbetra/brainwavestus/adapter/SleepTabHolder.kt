/*
 * Caches a sleep card's poster, title and session-count views, found by id once at construction so
 * SleepTabAdapter can fill them on each bind.
 */
package lanbetra.brainwavestus.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import lanbetra.brainwavestus.R

class SleepTabHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    val ivPoster: ImageView = itemView.findViewById(R.id.iv_poster)
    val tvTitle: TextView = itemView.findViewById(R.id.tv_title)
    val tvSessionNumber: TextView = itemView.findViewById(R.id.tv_sessions_number)
}
