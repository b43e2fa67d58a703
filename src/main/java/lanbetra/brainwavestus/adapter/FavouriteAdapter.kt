/*
 * Lists favourite recordings with their session time, title and 1-based index, and shows whether
 * each one is the current track. A tap hands only the row position to PlayUtils, which starts the
 * favourites playlist at that index.
 */
package lanbetra.brainwavestus.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.lzx.starrysky.StarrySky
import lanbetra.brainwavestus.R
import lanbetra.brainwavestus.bean.AddRecordings
import lanbetra.brainwavestus.utils.video.PlayUtils

class FavouriteAdapter(val data: List<AddRecordings>) : RecyclerView.Adapter<FavouriteHolder>() {
    /**
     * Assigned when the first holder is created and read only in the click listener.
     */
    private lateinit var context: Context

    override fun onBindViewHolder(holder: FavouriteHolder, position: Int) {
        val recordings = data[position]
        holder.tvSessionNumber.text = recordings.sessionTime
        holder.tvTitle.text = recordings.title
        // Position plus one, so the top row shows 1.
        holder.tvIndex.text = (position + 1).toString()

        // The recording's englishName is passed as the id to check, so the icon depends on the
        // player using that same value as the song id.
        if (StarrySky.with().isCurrMusicIsPlaying(recordings.englishName)) {
            holder.ivPlayStatus.setImageResource(R.drawable.icon_small_video_player)
        } else {
            holder.ivPlayStatus.setImageResource(R.drawable.icon_small_video_pause)
        }

        // No recording data goes with the click. Only the position is passed, with no coroutine,
        // so it has to match the order PlayUtils uses for favourites.
        holder.itemView.setOnClickListener {
            PlayUtils.get().startFavouritePlaylist(context, position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FavouriteHolder {
        context = parent.context
        val view = LayoutInflater.from(parent.context).inflate(R.layout.layout_playlist_course, parent, false)
        return FavouriteHolder(view)
    }

    override fun getItemCount(): Int {
        return data.size
    }
}
