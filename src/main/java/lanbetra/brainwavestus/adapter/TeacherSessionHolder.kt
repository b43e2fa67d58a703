/*
 * Looks up the session row's poster and text views once, so TeacherSessionAdapter can bind without
 * searching again.
 */
package lanbetra.brainwavestus.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import lanbetra.brainwavestus.R

class TeacherSessionHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    val ivPoster: ImageView = itemView.findViewById(R.id.iv_poster)
    val tvSessionName: TextView = itemView.findViewById(R.id.tv_session_name)
    val tvSessionNumber: TextView = itemView.findViewById(R.id.tv_session_number)
}
