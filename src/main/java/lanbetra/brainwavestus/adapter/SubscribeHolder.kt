/*
 * Looks up the subscription row's child views once per holder, so SubscribeAdapter can bind
 * without repeated searches. If layout_subscribe lacks any of these IDs, assigning to the non-null
 * property types throws during construction.
 */
package lanbetra.brainwavestus.adapter

import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import lanbetra.brainwavestus.R

class SubscribeHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    val clSubscribeLayout: ConstraintLayout = itemView.findViewById(R.id.cl_subscribe_item)
    val tvTitle: TextView = itemView.findViewById(R.id.tv_title)
    val tvPrice: TextView = itemView.findViewById(R.id.tv_price)
    val tvOriginalPrice: TextView = itemView.findViewById(R.id.tv_original_price)
    val tvRecommend: TextView = itemView.findViewById(R.id.tv_recommend)
}
