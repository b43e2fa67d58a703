/*
 * Caches a sub-category card's title, session count, poster image and ChangeWidthCardView, each
 * found by id once at construction. SessionSubCatAdapter then sets the text, the image and the
 * cards-per-screen count on each bind.
 */
package lanbetra.brainwavestus.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import lanbetra.brainwavestus.R
import lanbetra.brainwavestus.view.ChangeWidthCardView

class SessionSubCatHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    val tvTitle: TextView = itemView.findViewById(R.id.tv_title)
    val tvSessionNumber: TextView = itemView.findViewById(R.id.tv_sessions_number)
    val ivPoster: ImageView = itemView.findViewById(R.id.iv_poster)
    val cvPoster: ChangeWidthCardView = itemView.findViewById(R.id.cv_poster)
}
