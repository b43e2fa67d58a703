/*
 * Holds the views of a course-style playlist row for downloads: title, session number, index and
 * play-status icon.
 */
package lanbetra.brainwavestus.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import lanbetra.brainwavestus.R

/**
 * The layout must contain all four ids, because findViewById results are assigned to non-null
 * properties.
 */
class DownloadHolder(itemView: View): RecyclerView.ViewHolder(itemView) {
    val tvTitle: TextView = itemView.findViewById(R.id.tv_title)
    val tvSessionNumber: TextView = itemView.findViewById(R.id.tv_session_number)
    val tvIndex: TextView = itemView.findViewById(R.id.tv_index)
    val ivPlayStatus: ImageView = itemView.findViewById(R.id.iv_play_status)
}
