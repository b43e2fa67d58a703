package lanbetra.brainwavestus.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import lanbetra.brainwavestus.R

/**
 * Holds the row views for reuse. The adapter hides ivVideoStatus for buyType 2 and 3 and shows it
 * otherwise.
 */
class PurchasedSessionHolder(itemView: View) : RecyclerView.ViewHolder(itemView){
    val tvTitle: TextView = itemView.findViewById(R.id.tv_title)
    val ivVideoStatus:ImageView = itemView.findViewById(R.id.iv_video_status)
    val tvSessionNumber:TextView = itemView.findViewById(R.id.tv_session_number)
}
