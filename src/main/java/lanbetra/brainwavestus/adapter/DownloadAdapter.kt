/*
 * Lists downloaded songs with their length, title and 1-based position, and shows a play or pause
 * icon for each. A row tap converts the whole download list into player songs on a background
 * coroutine. It then starts that list on the main thread at the tapped index through PlayUtils.
 */
package lanbetra.brainwavestus.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.lzx.starrysky.StarrySky
import lanbetra.brainwavestus.R
import lanbetra.brainwavestus.bean.Download
import lanbetra.brainwavestus.mvp.model.DownloadModel
import lanbetra.brainwavestus.utils.video.PlayUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class DownloadAdapter(val data: List<Download>) : RecyclerView.Adapter<DownloadHolder>() {
    /**
     * Set in onCreateViewHolder and used only inside click handlers.
     */
    private lateinit var context: Context

    override fun onBindViewHolder(holder: DownloadHolder, position: Int) {
        val download = data[position]
        // The download's length string goes into the session-number field, and the index shows
        // position plus one, so the first row reads 1.
        holder.tvSessionNumber.text = download.length
        holder.tvTitle.text = download.songName
        holder.tvIndex.text = (position + 1).toString()

        // The icon reflects playback state only at bind time, so it stays stale until the adapter
        // is rebound.
        if (StarrySky.with().isCurrMusicIsPlaying(download.songId)) {
            holder.ivPlayStatus.setImageResource(R.drawable.icon_small_video_player)
        } else {
            holder.ivPlayStatus.setImageResource(R.drawable.icon_small_video_pause)
        }

        holder.itemView.setOnClickListener {
            // GlobalScope.launch with no dispatcher runs on Dispatchers.Default, which keeps the
            // conversion off the main thread.
            GlobalScope.launch {
                // The whole data list is converted, not just the tapped row, so the player gets
                // the full playlist.
                val list = DownloadModel().getDownloadSongInfo(data)
                // Starting playback is switched back to the main thread, and the tapped position
                // is passed as the index into the converted list.
                launch(Dispatchers.Main) {
                    PlayUtils.get().startPlaylist(context, list, position)
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DownloadHolder {
        context = parent.context
        val view = LayoutInflater.from(parent.context).inflate(R.layout.layout_playlist_course, parent, false)
        return DownloadHolder(view)
    }

    override fun getItemCount(): Int {
        return data.size
    }
}
