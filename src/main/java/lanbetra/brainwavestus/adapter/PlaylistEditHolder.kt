/*
 * Holds the views of one editable playlist row for PlaylistEditAdapter: checkbox, poster, title,
 * session count and rename button. Each lookup throws at construction when its id is absent.
 */
package lanbetra.brainwavestus.adapter

import android.view.View
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import lanbetra.brainwavestus.R

class PlaylistEditHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    val cbSelectStatus = itemView.findViewById<CheckBox>(R.id.cb_select_item)!!
    val ivPoster = itemView.findViewById<ImageView>(R.id.iv_icon)!!
    val tvTitle = itemView.findViewById<TextView>(R.id.tv_title)!!
    /**
     * This layout's id is tv_sessions_number, not tv_session_number.
     */
    val tvSessionNumber = itemView.findViewById<TextView>(R.id.tv_sessions_number)!!
    val ivChangePlaylistName = itemView.findViewById<ImageView>(R.id.iv_change_playlist_name)!!
}
