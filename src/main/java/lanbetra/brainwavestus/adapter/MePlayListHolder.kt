/*
 * Caches the icon, title and session-count views of a playlist row, found by id once when the
 * holder is built, so binding skips repeated lookups.
 */
package lanbetra.brainwavestus.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import lanbetra.brainwavestus.R

class MePlayListHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    val ivPoster: ImageView = itemView.findViewById<ImageView>(R.id.iv_icon)
    val tvTitle: TextView = itemView.findViewById<TextView>(R.id.tv_title)
    val tvSessionNumber: TextView = itemView.findViewById<TextView>(R.id.tv_sessions_number)

}
