/*
 * Caches the subscribe button TextView of the row inflated by MeSubscribeAdapter for reuse across
 * binds.
 */
package lanbetra.brainwavestus.adapter

import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import lanbetra.brainwavestus.R

class MeSubscribeHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    val tvGetSubscribe: TextView = itemView.findViewById(R.id.tv_get_subscribe)
}
