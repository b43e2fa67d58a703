/*
 * Caches the poster, title and session count views of one search result row so SearchDetailAdapter
 * can bind them without repeated lookups.
 */
package lanbetra.brainwavestus.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import lanbetra.brainwavestus.R

class SearchDetailHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    val ivPoster: ImageView = itemView.findViewById(R.id.iv_poster)
    val tvTitle: TextView = itemView.findViewById(R.id.tv_title)
    val tvSessionNumber: TextView = itemView.findViewById(R.id.tv_sessions_number)
}
