/*
 * Lists playlists in a dialog and adds the course named through setEnglishName to whichever
 * playlist row is tapped. Each bind shows the playlist name and course count, then fetches the
 * first course's image URL in a background coroutine and loads it on the main thread. Tapping a
 * row runs a repository check and, when needed, an insert, both off the main thread. The context
 * is captured when holders are created and used during binding.
 */
package lanbetra.brainwavestus.adapter

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import lanbetra.brainwavestus.R
import lanbetra.brainwavestus.bean.PlaylistCourseName
import lanbetra.brainwavestus.bean.WrapPlaylist
import lanbetra.brainwavestus.mvp.model.PlaylistModel
import lanbetra.brainwavestus.repository.PlaylistRepository
import lanbetra.brainwavestus.utils.loadImage

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class DialogAddPlaylistAdapter(val data: List<WrapPlaylist>): RecyclerView.Adapter<DialogAddPlaylistHolder>()  {
    /**
     * Taken from the parent in onCreateViewHolder, so it is set before any bind reads it.
     */
    private lateinit var context:Context
    private var englishName:String = ""
    override fun getItemCount(): Int = data.size

    /**
     * The click handler reads this field when a row is tapped, not when the row is bound. A name
     * set after binding still applies, and before any call the initial value is used.
     */
    fun setEnglishName(englishName: String){
        this.englishName = englishName
    }

    override fun onBindViewHolder(holder: DialogAddPlaylistHolder, position: Int) {
        holder.ivPoster.setImageResource(R.drawable.icon_default_playlist)
        data[position].run {
            this.courseName.run {
                if(this.size>0){
                    // The playlist poster is the image of its first course
                    GlobalScope.launch {
                        this@run[0].course_english_name.let {
                            PlaylistModel().getPlaylistImgUrl(it).run {
                                // A child coroutine on the main dispatcher, so image loading
                                // touches the view only on the UI thread.
                                launch(Dispatchers.Main) {
                                    // An empty URL, or a holder rebound to another row meanwhile,
                                    // leaves the default image set above in place.
                                    if(!TextUtils.isEmpty(this@run) && holder.bindingAdapterPosition == position){
                                        loadImage(context,holder.ivPoster,this@run,R.drawable.icon_default_playlist)
                                    }
                                }

                            }
                        }
                    }

                }
            }
            holder.tvTitle.text = this.playlist.list_name
            // The count is the number of course names in the wrapper; for example, a playlist
            // holding 3 courses fills the session_number format with 3.
            holder.tvSessionNumber.text = context.getString(R.string.session_number, this.courseName.size)
            holder.itemView.setOnClickListener {
                // A playlist with a null id is looked up and inserted under -1.
                var name = PlaylistCourseName(null, playlist_id = this.playlist.id?:-1 , course_english_name = englishName)
                // Add the course only if the playlist doesn't contain it yet
                GlobalScope.launch {
                    // The insert runs only when playlistHasCourse returns null; any non-null
                    // result skips it.
                    PlaylistRepository().playlistHasCourse(name.playlist_id,name.course_english_name) ?: kotlin.run {
                        PlaylistRepository().insertCourseName(name)
                    }
                }

            }
        }


    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DialogAddPlaylistHolder {
        context = parent.context
        val itemView = LayoutInflater.from(parent.context).inflate(R.layout.layout_playlist_item, parent, false)
        return DialogAddPlaylistHolder(itemView)
    }
}
