/*
 * Holds the title, session, index and play-status views of one course row for
 * PlaylistCourseAdapter; any view missing from the inflated layout throws when the holder is
 * built.
 */
package lanbetra.brainwavestus.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import lanbetra.brainwavestus.R

class PlaylistCourseHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    val tvTitle = itemView.findViewById<TextView>(R.id.tv_title)!!
    val tvSessionNumber = itemView.findViewById<TextView>(R.id.tv_session_number)!!
    val tvIndex = itemView.findViewById<TextView>(R.id.tv_index)!!
    val ivPlayStatus = itemView.findViewById<ImageView>(R.id.iv_play_status)!!
}
