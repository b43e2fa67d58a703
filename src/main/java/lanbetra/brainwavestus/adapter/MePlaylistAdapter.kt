/*
 * Shows each wrapped playlist as a row with a poster, its title and a session count, and opens a
 * screen for it on click. The context saved when a holder is created is reused by binding and by
 * the click handlers. Slow lookups (poster path, favourites count) run in background coroutines
 * and post their results back on Main. The first row's icon depends on login state, and a click
 * always checks login before opening either the favourites screen or the playlist's course list.
 */
package lanbetra.brainwavestus.adapter

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import lanbetra.brainwavestus.R
import lanbetra.brainwavestus.bean.WrapPlaylist
import lanbetra.brainwavestus.mvp.model.CollectionModel
import lanbetra.brainwavestus.mvp.model.PlaylistModel
import lanbetra.brainwavestus.ui.activity.PlaylistCourseActivity
import lanbetra.brainwavestus.ui.activity.UserFavouriteActivity
import lanbetra.brainwavestus.utils.loadImage
import lanbetra.brainwavestus.utils.jumpLoginActivity
import lanbetra.brainwavestus.utils.isUserLogin

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class MePlaylistAdapter(val data: List<WrapPlaylist>) : RecyclerView.Adapter<MePlayListHolder>() {

    /**
     * Set in onCreateViewHolder from the parent, so it relies on RecyclerView creating a holder
     * before any bind or click uses it.
     */
    private lateinit var context: Context

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MePlayListHolder {
        context = parent.context
        val inflate = LayoutInflater.from(parent.context).inflate(R.layout.layout_me_playlist_item, parent, false)
        return MePlayListHolder(inflate)
    }

    override fun getItemCount(): Int = data.size

    override fun onBindViewHolder(holder: MePlayListHolder, position: Int) {

        // Row 0 shows a favourites icon whose look depends on login state; the check runs in a
        // Main coroutine, so the icon is set only once it completes.
        if (position == 0) {
            GlobalScope.launch(Dispatchers.Main) {
                if (isUserLogin()) {
                    holder.ivPoster.setImageResource(R.drawable.icon_favoutite)
                } else {
                    holder.ivPoster.setImageResource(R.drawable.icon_default_favoutite)
                }
            }
        } else {
            // Every other row is reset to the default icon, so a recycled holder does not keep an
            // earlier row's poster.
            holder.ivPoster.setImageResource(R.drawable.icon_default_playlist)
        }
        val wrapPlaylist = data[position]
        val courses = wrapPlaylist.courseName
        // A playlist with no courses skips the lookup and keeps the icon set above.
        if (courses.isNotEmpty()) {
            // The poster lookup by the first course's English name runs off the main thread; only
            // a non-empty path, while the holder still shows this row, replaces the icon already
            // set above, and the image load switches back to Main.
            GlobalScope.launch {
                val course = courses[0]
                val english_name = course.course_english_name
                Log.e(
                    "====================================",
                    english_name
                )
                val imagePath = PlaylistModel().getPlaylistImgUrl(english_name)
                launch(Dispatchers.Main) {
                    if (!TextUtils.isEmpty(imagePath) && holder.bindingAdapterPosition == position) {
                        loadImage(
                            context,
                            holder.ivPoster,
                            imagePath,
                            R.drawable.icon_default_playlist
                        )
                    }
                }
            }
        }
        holder.tvTitle.text = wrapPlaylist.playlist.list_name

        val list_name = wrapPlaylist.playlist.list_name
        // The favourites row is found by matching its name to the localized string; its count
        // comes from the collection query, not from courses.
        if (list_name == context.getString(R.string.me_my_favourite)) {
            GlobalScope.launch {
                val collectionProductByEnglishName =
                    CollectionModel().queryCollectionProductByEnglishName()
                launch(Dispatchers.Main) {
                    holder.tvSessionNumber.text =
                        context.getString(
                            R.string.session_number,
                            collectionProductByEnglishName.size
                        )
                }
            }
        } else {
            // For example, a playlist with 3 courses formats session_number with 3.
            holder.tvSessionNumber.text =
                context.getString(R.string.session_number, courses.size)
        }

        holder.itemView.setOnClickListener {
            GlobalScope.launch(Dispatchers.Main) {
                // A user who is not logged in is sent to login and nothing else opens.
                if (!isUserLogin()) {
                    jumpLoginActivity(context)
                    return@launch
                }
                if (wrapPlaylist.playlist.list_name == context.getString(R.string.me_my_favourite)) {
                    context.startActivity(Intent(context, UserFavouriteActivity::class.java))
                } else {
                    val intent = Intent(context, PlaylistCourseActivity::class.java)
                    // A playlist with a null id is passed as -1.
                    intent.putExtra("playlist_id", wrapPlaylist.playlist.id ?: -1)
                    intent.putExtra("playlist_Name", wrapPlaylist.playlist.list_name)
                    context.startActivity(intent)
                }


            }
        }


    }

}
