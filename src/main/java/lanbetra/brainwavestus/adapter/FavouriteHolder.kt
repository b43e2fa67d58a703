/*
 * Holds one list row for a RecyclerView, finding its title, session number, index and play-status
 * views once when the holder is built so binding code can reuse them.
 */
package lanbetra.brainwavestus.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import lanbetra.brainwavestus.R

class FavouriteHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    val tvTitle: TextView = itemView.findViewById(R.id.tv_title)
    val tvSessionNumber: TextView = itemView.findViewById(R.id.tv_session_number)
    val tvIndex: TextView = itemView.findViewById(R.id.tv_index)
    val ivPlayStatus: ImageView = itemView.findViewById(R.id.iv_play_status)
}
