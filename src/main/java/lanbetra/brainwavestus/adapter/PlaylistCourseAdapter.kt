/*
 * Lists the recordings of one playlist as numbered rows and starts that playlist from the tapped
 * row. Each bind asks the StarrySky player whether the row's recording is playing to pick its
 * icon, and a tap hands the stored playlist id and the row position to PlayUtils.
 */
package lanbetra.brainwavestus.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.lzx.starrysky.StarrySky
import lanbetra.brainwavestus.R
import lanbetra.brainwavestus.bean.AddRecordings
import lanbetra.brainwavestus.utils.video.PlayUtils

class PlaylistCourseAdapter(val data: List<AddRecordings>) : RecyclerView.Adapter<PlaylistCourseHolder>() {

    private lateinit var context: Context

    /**
     * Stays -1 until setPlaylistId is called, so taps before then pass -1.
     */
    private var playlistId = -1

    fun setPlaylistId(playlistId: Int) {
        this.playlistId = playlistId
    }

    override fun getItemCount(): Int {
        return data.size
    }

    override fun onBindViewHolder(holder: PlaylistCourseHolder, position: Int) {
        val bean = data[position]
        holder.tvSessionNumber.text = bean.sessionTime
        holder.tvTitle.text = bean.title
        holder.tvIndex.text = (position + 1).toString()

        // Matched by englishName; the icon shows the state at bind time and changes only when the
        // row is bound again.
        if (StarrySky.with().isCurrMusicIsPlaying(bean.englishName)) {
            holder.ivPlayStatus.setImageResource(R.drawable.icon_small_video_player)
        } else {
            holder.ivPlayStatus.setImageResource(R.drawable.icon_small_video_pause)
        }

        holder.itemView.setOnClickListener {
            PlayUtils.get().startPlaylist(context, playlistId, position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PlaylistCourseHolder {
        // Kept for the click listener in onBindViewHolder.
        context = parent.context
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.layout_playlist_course, parent, false)

        return PlaylistCourseHolder(view)
    }
}
