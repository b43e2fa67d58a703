/*
 * Holds the checkbox, title and session views of one editable course row; each lookup throws at
 * construction if the layout lacks its id.
 */
package lanbetra.brainwavestus.adapter

import android.widget.CheckBox
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import android.view.View
import lanbetra.brainwavestus.R

class PlaylistCourseEditHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    val cbSelectStatus = itemView.findViewById<CheckBox>(R.id.cb_select_item)!!
    val tvTitle = itemView.findViewById<TextView>(R.id.tv_title)!!
    val tvSessionNumber = itemView.findViewById<TextView>(R.id.tv_session_number)!!
}
