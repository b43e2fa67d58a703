package lanbetra.brainwavestus.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import lanbetra.brainwavestus.R
import lanbetra.brainwavestus.bean.AddRecordings

class PlaylistCourseEditAdapter(val data: List<AddRecordings>) :
    RecyclerView.Adapter<PlaylistCourseEditHolder>() {
    /**
     * Maps course id to its checked state. A row's entry is written once that row has been bound
     * and kept when its holder is reused; select-all clears it.
     */
    val selectIds = HashMap<Int, Boolean>()
    private lateinit var context: Context
    private var isSelectAll: Boolean = false

    /**
     * Rebinds every row so each checkbox and its selectIds entry take the new flag.
     */
    fun setIsSelectAll(isSelectAll: Boolean) {
        this.isSelectAll = isSelectAll
        selectIds.clear()
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return data.size
    }

    override fun onBindViewHolder(holder: PlaylistCourseEditHolder, position: Int) {
        // Each bind sets the box and the map entry from this id's earlier tick, else from the
        // select-all flag.
        holder.cbSelectStatus.setOnCheckedChangeListener(null)
        val bean = data[position]
        holder.cbSelectStatus.isChecked = selectIds[bean.id] ?: isSelectAll
        holder.tvSessionNumber.text = bean.sessionTime
        holder.tvTitle.text = bean.title

        // Written before the listener is attached, so the map starts out matching the checkbox.
        selectIds[bean.id] = holder.cbSelectStatus.isChecked
        holder.cbSelectStatus.setOnCheckedChangeListener { buttonView, isChecked ->
            selectIds[bean.id] = isChecked
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PlaylistCourseEditHolder {
        context = parent.context
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.layout_playlist_course_edit, parent, false)

        return PlaylistCourseEditHolder(view)
    }
}
