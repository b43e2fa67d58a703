/*
 * Caches the three text views of the function row, found once by id at creation, so
 * MeFunctionAdapter can attach its click listener.
 */
package lanbetra.brainwavestus.adapter

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import lanbetra.brainwavestus.R

class MeFunctionHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    val tvPurchase: TextView = itemView.findViewById<TextView>(R.id.tv_purchase)
    val tvRecentlyPlayed: TextView = itemView.findViewById<TextView>(R.id.tv_recently_played)
    val tvDownload: TextView = itemView.findViewById<TextView>(R.id.tv_download)

}
