/*
 * Holds the four views of one recently played row, looked up once when the holder is created so
 * RecentlyPlayedAdapter can fill them on every bind without calling findViewById again.
 */
package lanbetra.brainwavestus.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import lanbetra.brainwavestus.R

class RecentlyPlayedHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    val tvTitle: TextView = itemView.findViewById<TextView>(R.id.tv_title)
    val tvSessionNumber: TextView = itemView.findViewById<TextView>(R.id.tv_session_number)
    val tvIndex: TextView = itemView.findViewById<TextView>(R.id.tv_index)
    val ivPlayStatus: ImageView = itemView.findViewById<ImageView>(R.id.iv_play_status)
}
