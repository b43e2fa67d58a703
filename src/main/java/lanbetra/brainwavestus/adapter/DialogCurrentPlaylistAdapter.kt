/*
 * Shows the current playlist in a dialog and lets a row tap play, switch to or pause a song
 * through StarrySky. The owner sets nowPlayingSongId, which redraws every row so that only the
 * matching song is highlighted and shows the playing icon. Each tap runs a coroutine on the main
 * thread that first checks isPlaySong for that song's id.
 */
package lanbetra.brainwavestus.adapter

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.lzx.basecode.SongInfo
import com.lzx.starrysky.StarrySky
import lanbetra.brainwavestus.R
import lanbetra.brainwavestus.utils.isPlaySong
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class DialogCurrentPlaylistAdapter(val data: List<SongInfo>) :
    RecyclerView.Adapter<DialogCurrentPlaylistHolder>() {
    /**
     * Set this after the player changes tracks. The setter redraws every row, and rows compare
     * their songId against it.
     */
    var nowPlayingSongId: String = ""
        set(value) {
            field = value
            notifyDataSetChanged()
        }
    /**
     * Filled in onCreateViewHolder. Click handlers read it later, so no row can be tapped before
     * it is set.
     */
    private lateinit var context: Context

    override fun onBindViewHolder(holder: DialogCurrentPlaylistHolder, position: Int) {
        val info = data[position]

        holder.tvMusicName.text = info.songName

        // Only rows whose songId equals nowPlayingSongId get the icon and background tint. Every
        // other row is reset, because recycled holders keep their last state.
        if (info.songId == nowPlayingSongId) {
            holder.ivPlayingStatus.visibility = View.VISIBLE
            holder.clLayout.setBackgroundColor(Color.parseColor("#1AFFFFFF"))
        } else {
            holder.ivPlayingStatus.visibility = View.GONE
            holder.clLayout.setBackgroundColor(Color.parseColor("#00000000"))
        }

        holder.itemView.setOnClickListener {
            GlobalScope.launch(Dispatchers.Main) {
                val isPlaySong = isPlaySong(context, info.songId)
                if (isPlaySong) {
                    // Tapping the song that is already playing pauses it. Tapping any other song,
                    // or the current one while paused, plays it by id.
                    if (StarrySky.with().isPlaying() && info.songId == nowPlayingSongId) {
                        StarrySky.with().pauseMusic()
                    } else {
                        StarrySky.with().playMusicById(info.songId)
                    }
                } else {
                    // When isPlaySong returns false, playback is paused instead of switching
                    // songs.
                    StarrySky.with().pauseMusic()
                }
            }
            // This runs as soon as the coroutine is launched. Dispatchers.Main posts the coroutine
            // body, so the redraw can happen before the player state changes.
            notifyDataSetChanged()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DialogCurrentPlaylistHolder {
        context = parent.context
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.layout_current_playlist_item, parent, false)
        return DialogCurrentPlaylistHolder(view)
    }

    override fun getItemCount(): Int {
        return data.size
    }
}
