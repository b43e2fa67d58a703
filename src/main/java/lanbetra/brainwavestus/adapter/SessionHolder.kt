/*
 * Caches a section row's title and HorizontalRecyclerView, found once by id at construction. A
 * layout missing either id fails at that point.
 */
package lanbetra.brainwavestus.adapter

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.lanbetra.baselibrary.view.recyclerview.HorizontalRecyclerView
import lanbetra.brainwavestus.R

class SessionHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    val recyclerView: HorizontalRecyclerView = itemView.findViewById(R.id.recycler_view)
    val tvTitle: TextView = itemView.findViewById(R.id.tv_title)
}
