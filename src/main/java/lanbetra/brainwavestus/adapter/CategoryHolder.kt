/*
 * Caches the poster and title views of one category row, found once at construction so an adapter
 * can fill them on every bind.
 */
package lanbetra.brainwavestus.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import lanbetra.brainwavestus.R

class CategoryHolder (itemView: View): RecyclerView.ViewHolder(itemView) {

    val ivPoster: ImageView = itemView.findViewById<ImageView>(R.id.iv_poster)
    val tvTitle: TextView = itemView.findViewById<TextView>(R.id.tv_title)

}
