/*
 * Binds FreeProduct items to rows with a poster, a fixed title, the item's name and a play-state
 * icon, and turns taps into StarrySky playback control. onCreateViewHolder stores the parent's
 * Context, which binding and click handling then use. The item's englishname is the key matched
 * against the player's current track.
 */
package lanbetra.brainwavestus.adapter

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.lzx.starrysky.StarrySky
import lanbetra.brainwavestus.R
import lanbetra.brainwavestus.bean.FreeProduct
import lanbetra.brainwavestus.const_.getImagePath
import lanbetra.brainwavestus.utils.loadImage
import lanbetra.brainwavestus.utils.video.PlayUtils

class SessionFreeProductAdapter(val data: List<FreeProduct>) :
    RecyclerView.Adapter<SessionFreeProductHolder>() {
    /**
     * Assigned in onCreateViewHolder. RecyclerView creates a holder before binding it, so the bind
     * path finds the context already set.
     */
    private lateinit var context: Context

    override fun getItemCount(): Int {
        return data.size
    }

    override fun onBindViewHolder(holder: SessionFreeProductHolder, position: Int) {
        val item = data[position]

        // The poster loads only when img is non-empty.
        if (!TextUtils.isEmpty(item.img)) {
            loadImage(
                context,
                holder.ivPoster,
                getImagePath(item.img)
            )
        }

        holder.tvDescription.text = context.getString(R.string.free_product_title)
        holder.tvMusicName.text = item.name

        if (StarrySky.with().isCurrMusicIsPlaying(item.englishname)) {
            holder.ivMusicStatus.setImageResource(R.drawable.icon_small_video_player)
        } else {
            holder.ivMusicStatus.setImageResource(R.drawable.icon_small_video_pause)
        }

        // Tapping the item that is already the current track toggles between pause and resume,
        // depending on isPlaying. Tapping any other item starts that product through PlayUtils.
        holder.itemView.setOnClickListener {
            if (StarrySky.with().isCurrMusicIsPlayingMusic(item.englishname)) {
                if (StarrySky.with().isPlaying()) {
                    StarrySky.with().pauseMusic()
                } else {
                    StarrySky.with().restoreMusic()
                }
            } else {
                PlayUtils.get().startPlayFreeProduct(context, item)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SessionFreeProductHolder {
        context = parent.context
        return SessionFreeProductHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.layout_session_free_product, parent, false)
        )
    }
}
