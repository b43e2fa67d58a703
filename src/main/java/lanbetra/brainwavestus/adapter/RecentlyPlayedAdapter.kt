/*
 * Shows recently played songs as a numbered list and marks the one the StarrySky player is
 * currently playing. Tapping a row starts playback of the whole recently played list from that
 * row. onCreateViewHolder inflates each row and stores the parent's context, which the click
 * handler needs in order to start the playlist. The song list used for playback is fetched again
 * from RecentlyPlayedModel on each tap instead of being taken from data.
 */
package lanbetra.brainwavestus.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.lzx.starrysky.StarrySky

import lanbetra.brainwavestus.R
import lanbetra.brainwavestus.bean.RecentlyPlayed
import lanbetra.brainwavestus.mvp.model.RecentlyPlayedModel
import lanbetra.brainwavestus.utils.video.PlayUtils

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class RecentlyPlayedAdapter(val data: MutableList<RecentlyPlayed>) : RecyclerView.Adapter<RecentlyPlayedHolder>() {

    /**
     * Assigned in onCreateViewHolder, which RecyclerView calls before any bind, so click handlers
     * can read it.
     */
    private lateinit var context: Context

    override fun getItemCount() = data.size

    override fun onBindViewHolder(holder: RecentlyPlayedHolder, position: Int) {
        with(holder) {
            val item = data[position]
            tvSessionNumber.text = item.length
            tvTitle.text = item.songName
            // One-based: the row at position 0 shows 1.
            tvIndex.text = (position + 1).toString()
            if (StarrySky.with().isCurrMusicIsPlaying(item.songId)) {
                ivPlayStatus.setImageResource(R.drawable.icon_small_video_player)
            } else {
                ivPlayStatus.setImageResource(R.drawable.icon_small_video_pause)
            }
            itemView.setOnClickListener {
                // The model lookup runs in GlobalScope, off the main thread. The playlist is then
                // started on the main dispatcher, with the row's bound position as the start
                // index.
                GlobalScope.launch {
                    val recentlyPlayedSongInfo =
                        RecentlyPlayedModel().getRecentlyPlayedSongInfo()
                    launch(Dispatchers.Main) {
                        PlayUtils.get().startPlaylist(context, recentlyPlayedSongInfo, position)
                    }
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecentlyPlayedHolder {
        val layoutInflate =
            LayoutInflater.from(parent.context).inflate(R.layout.layout_playlist_course, parent, false)
        context = parent.context
        return RecentlyPlayedHolder(layoutInflate)
    }

}
