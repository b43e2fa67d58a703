/*
 * Caches the poster, title and session-count views of one row inflated from layout_sub_cat_item.
 */
package lanbetra.brainwavestus.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import lanbetra.brainwavestus.R

class CategoryAllDetailHolder(itemView: View) :
    RecyclerView.ViewHolder(itemView) {

    val ivPoster: ImageView
    val tvTitle: TextView
    val tvSessionNumber: TextView

    init {
        ivPoster = itemView.findViewById(R.id.iv_poster)
        tvTitle = itemView.findViewById(R.id.tv_title)
        // This row looks up tv_sessions_number, which is a different id from the tv_session_number
        // used by the add-recordings row.
        tvSessionNumber = itemView.findViewById(R.id.tv_sessions_number)
    }
}
