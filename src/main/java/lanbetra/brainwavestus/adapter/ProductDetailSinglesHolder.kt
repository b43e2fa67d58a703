/*
 * Looks up a product-detail row's views once per inflated row, so binding only sets text,
 * visibility and listeners.
 */
package lanbetra.brainwavestus.adapter

import android.view.View
import android.widget.TextView

import androidx.constraintlayout.widget.Group
import androidx.recyclerview.widget.RecyclerView

import lanbetra.brainwavestus.R

class ProductDetailSinglesHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    val tvIsochronicTone: TextView = itemView.findViewById(R.id.tv_isochronic_tone)
    val tvBinauralBeats: TextView = itemView.findViewById(R.id.tv_binaural_beats)

    val tvBuy: TextView = itemView.findViewById(R.id.tv_buy)
    /**
     * Shows or hides both variant buttons together; the adapter shows it only when the binaural
     * price is non-empty.
     */
    val groupSongType: Group = itemView.findViewById(R.id.group_song_type)
    val tvTitle: TextView = itemView.findViewById(R.id.tv_title)
    val tvTime: TextView = itemView.findViewById(R.id.tv_time)
    val tvWave: TextView = itemView.findViewById(R.id.tv_wave)
    val tvDescribe: TextView = itemView.findViewById(R.id.tv_describe)
    val tvPrice: TextView = itemView.findViewById(R.id.tv_price)
    /**
     * Shows the undiscounted price with strike-through and is hidden when there is no discount.
     */
    val tvDiscountPrice: TextView = itemView.findViewById(R.id.tv_discount_price)
}
