/*
 * Caches a playlist row's icon, title and session-count views for the add-to-playlist dialog. The
 * icon is found by iv_icon, not iv_poster.
 */
package lanbetra.brainwavestus.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import lanbetra.brainwavestus.R

class DialogAddPlaylistHolder(itemView: View) : RecyclerView.ViewHolder(itemView){

    val ivPoster :ImageView = itemView.findViewById(R.id.iv_icon)
    val tvTitle :TextView = itemView.findViewById(R.id.tv_title)
    val tvSessionNumber : TextView = itemView.findViewById(R.id.tv_sessions_number)

}
