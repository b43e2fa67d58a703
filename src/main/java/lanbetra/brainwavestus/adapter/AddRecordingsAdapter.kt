/*
 * Lists recordings that can be added to a playlist, showing each row either as already added or
 * with an add icon that stores the recording under the current playlist. The caller passes in the
 * names already in the playlist through setAddCourseEnglishName and the target playlist through
 * setPlaylistId. Only setPlaylistId triggers a full rebind, so names must be set before it, or
 * before the first bind, for rows to show them.
 */
package lanbetra.brainwavestus.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import lanbetra.brainwavestus.R
import lanbetra.brainwavestus.bean.AddRecordings
import lanbetra.brainwavestus.bean.PlaylistCourseName
import lanbetra.brainwavestus.repository.PlaylistRepository
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class AddRecordingsAdapter(val data: MutableList<AddRecordings>) :
    RecyclerView.Adapter<AddRecordingsHolder>() {
    /**
     * Assigned in onCreateViewHolder, which RecyclerView runs before any bind of that holder, so
     * onBindViewHolder can read it.
     */
    private lateinit var context: Context
    /**
     * Compared against each item's englishName to decide whether a row shows the added label or
     * the add icon.
     */
    private val courseEnglishName: MutableList<String> = ArrayList()
    /**
     * Stays -1 until setPlaylistId is called, and a click before then inserts with -1.
     */
    private var playlistId: Int = -1

    override fun getItemCount(): Int {
        return data.size
    }

    /**
     * Replaces the list rather than appending; nothing is notified here, so rows change only on
     * their next bind.
     */
    fun setAddCourseEnglishName(courseEnglishName: List<String>) {
        this.courseEnglishName.clear()
        this.courseEnglishName.addAll(courseEnglishName)
    }

    fun setPlaylistId(playlistId: Int) {
        this.playlistId = playlistId
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: AddRecordingsHolder, position: Int) {
        val item = data[position]
        val englishName = item.englishName
        holder.tvTitle.text = item.title
        holder.tvSessionNumber.text = item.sessionTime

        if (this.courseEnglishName.contains(englishName)) {
            holder.tvAdded.text = context.getString(R.string.added)
            // Both the icon and the listener are cleared because holders are recycled, and a
            // reused row would otherwise keep the previous add action.
            holder.tvAdded.setCompoundDrawables(null, null, null, null)
            holder.tvAdded.setOnClickListener(null)
        } else {
            holder.tvAdded.text = ""
            // Set the icon
            val drawable = ContextCompat.getDrawable(context, R.drawable.icon_add_recordings)
            // setCompoundDrawables draws by the drawable's bounds, so they are set to its minimum
            // size first.
            drawable?.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
            holder.tvAdded.setCompoundDrawables(drawable, null, null, null)
            holder.tvAdded.setOnClickListener {
                // Add recording
                val name = PlaylistCourseName(
                    null,
                    playlist_id = playlistId,
                    course_english_name = item.englishName
                )

                // GlobalScope's default dispatcher runs the insert off the main thread, not bound
                // to the adapter's lifetime, and the row is not rebound afterwards.
                GlobalScope.launch {
                    PlaylistRepository().insertCourseName(name)
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AddRecordingsHolder {
        context = parent.context
        return AddRecordingsHolder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.layout_add_recordings,
                parent, false
            )
        )
    }
}
