/*
 * Holds the three text views of one add-recordings row, found once at creation so that each bind
 * reuses them.
 */
package lanbetra.brainwavestus.adapter

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import lanbetra.brainwavestus.R

class AddRecordingsHolder(itemView: View) :
    RecyclerView.ViewHolder(itemView) {

    val tvAdded: TextView
    val tvTitle: TextView
    val tvSessionNumber: TextView

    init {
        tvAdded = itemView.findViewById(R.id.tv_added)
        tvTitle = itemView.findViewById(R.id.tv_title)
        tvSessionNumber = itemView.findViewById(R.id.tv_session_number)
    }
}
