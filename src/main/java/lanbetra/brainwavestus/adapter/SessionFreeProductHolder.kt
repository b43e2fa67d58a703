/*
 * Holds the four views of a free-product row. They are looked up once by id when the holder is
 * built, so SessionFreeProductAdapter can fill them on each bind without repeating the lookups.
 */
package lanbetra.brainwavestus.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import lanbetra.brainwavestus.R

class SessionFreeProductHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    val ivPoster: ImageView = itemView.findViewById(R.id.iv_posters)
    val tvDescription: TextView = itemView.findViewById(R.id.tv_title)
    val tvMusicName: TextView = itemView.findViewById(R.id.tv_music_name)
    val ivMusicStatus: ImageView = itemView.findViewById(R.id.iv_music_status)
}
