/*
 * Holds the views of one current-playlist row: the song name, the playing icon and the root layout
 * whose background marks the active song.
 */
package lanbetra.brainwavestus.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import lanbetra.brainwavestus.R

/**
 * The views are looked up once when the holder is created and then reused every time the row is
 * bound.
 */
class DialogCurrentPlaylistHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    val tvMusicName: TextView = itemView.findViewById(R.id.tv_music_name)
    val ivPlayingStatus: ImageView = itemView.findViewById(R.id.iv_playlist_play_playing)
    val clLayout: ConstraintLayout = itemView.findViewById(R.id.cl_current_playlist)
}
