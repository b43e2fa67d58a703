/*
 * Looks up the collection card's views once per holder, so ProductDetailCollectionAdapter can fill
 * them on each bind without searching again.
 */
package lanbetra.brainwavestus.adapter

import android.view.View
import android.widget.TextView

import androidx.constraintlayout.widget.Group
import androidx.recyclerview.widget.RecyclerView

import lanbetra.brainwavestus.R

class ProductDetailCollectionHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    val tvIsochronicTone: TextView = itemView.findViewById(R.id.tv_isochronic_tone)
    val tvBinauralBeats: TextView = itemView.findViewById(R.id.tv_binaural_beats)
    val tvBuy: TextView = itemView.findViewById(R.id.tv_buy)
    /**
     * A ConstraintLayout Group, so a single visibility change applies to every view it references.
     */
    val groupSongType: Group = itemView.findViewById(R.id.group_song_type)
    val tvPrice: TextView = itemView.findViewById(R.id.tv_price)
    val tvDescribe: TextView = itemView.findViewById(R.id.tv_describe)
    val tvDiscountPrice: TextView = itemView.findViewById(R.id.tv_discount_price)
}
