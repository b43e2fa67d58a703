/*
 * Wraps a banner page; the view passed in must be an ImageView or the cast throws.
 */
package lanbetra.brainwavestus.adapter

import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView

class BannerHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    val imageView: ImageView

    init {
        imageView = itemView as ImageView
    }
}
