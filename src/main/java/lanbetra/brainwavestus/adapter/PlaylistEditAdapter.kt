/*
 * Shows playlists as editable rows with a selection checkbox, a poster, a session count and a
 * rename button. Checked state lives in selectPlaylistId, keyed by playlist id and seeded from the
 * select-all flag, which setIsSelectAll resets together with the map before redrawing. The poster
 * starts as the default drawable and is replaced once a background coroutine resolves an image URL
 * from the first course's English name. The rename button opens EditPlaylistDialog with the row's
 * playlist id.
 */
package lanbetra.brainwavestus.adapter

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import lanbetra.brainwavestus.R
import lanbetra.brainwavestus.bean.WrapPlaylist
import lanbetra.brainwavestus.mvp.model.PlaylistModel
import lanbetra.brainwavestus.ui.dialog.EditPlaylistDialog
import lanbetra.brainwavestus.utils.loadImage
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class PlaylistEditAdapter(val data: List<WrapPlaylist>) :
    RecyclerView.Adapter<PlaylistEditHolder>() {
    /**
     * Set in onCreateViewHolder, which runs before any bind that uses it for strings, images and
     * the dialog.
     */
    lateinit var context: Context
    /**
     * A null playlist id maps to key -1, so every row without an id shares one entry.
     */
    val selectPlaylistId = HashMap<Int, Boolean>()
    private var isSelectAll: Boolean = false

    // A tick survives its row's rebinding until select-all is set again.
    fun setIsSelectAll(isSelectAll: Boolean) {
        this.isSelectAll = isSelectAll
        selectPlaylistId.clear()
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return data.size
    }

    override fun onBindViewHolder(holder: PlaylistEditHolder, position: Int) {
        // Detaching first stops the isChecked assignment below from writing through the previous
        // row's listener.
        holder.cbSelectStatus.setOnCheckedChangeListener(null)
        // Reset so a reused holder doesn't show the previous row's poster while the URL loads.
        holder.ivPoster.setImageResource(R.drawable.icon_default_playlist)

        val bean = data[position]
        // A stored tick wins; with no entry the row follows isSelectAll, e.g. after
        // setIsSelectAll(true) every row shows checked until unticked.
        holder.cbSelectStatus.isChecked = selectPlaylistId[bean.playlist.id ?: -1] ?: isSelectAll
        val courseName = bean.courseName
        if (courseName.size > 0) {
            // Runs on GlobalScope's default dispatcher, off the main thread, and only the first
            // course's name is used to find the image.
            GlobalScope.launch {
                val courseEnglishName = courseName[0].course_english_name
                val playlistImgUrl =
                    PlaylistModel().getPlaylistImgUrl(courseEnglishName)
                launch(Dispatchers.Main) {
                    // An empty or null URL leaves the default poster in place, as does a holder
                    // rebound to another row meanwhile.
                    if (!TextUtils.isEmpty(playlistImgUrl) && holder.bindingAdapterPosition == position) {
                        loadImage(
                            context,
                            holder.ivPoster,
                            playlistImgUrl,
                            R.drawable.icon_default_playlist
                        )
                    }
                }
            }
        }
        holder.tvTitle.text = bean.playlist.list_name
        // E.g. three courses format the session_number string with 3.
        holder.tvSessionNumber.text =
            context.getString(R.string.session_number, courseName.size)

        // Records the shown state so the row has an entry even if its box is never touched.
        selectPlaylistId[bean.playlist.id ?: -1] = holder.cbSelectStatus.isChecked
        holder.cbSelectStatus.setOnCheckedChangeListener { buttonView, isChecked ->
            selectPlaylistId[bean.playlist.id ?: -1] = isChecked
        }

        holder.ivChangePlaylistName.setOnClickListener {
            //编辑单个播放列表的名字
            val editPlaylistDialog = EditPlaylistDialog(
                context, 2, bean.playlist.id
                    ?: -1
            )
            editPlaylistDialog.show()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PlaylistEditHolder {
        context = parent.context
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.layout_playlist_edit, parent, false)

        return PlaylistEditHolder(view)
    }
}
