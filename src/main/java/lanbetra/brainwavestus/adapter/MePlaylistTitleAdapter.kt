/*
 * Shows a single fixed title row; tapping its text opens PlaylistEditActivity. onCreateViewHolder
 * inflates the row and keeps the parent's context, which onBindViewHolder later uses to start the
 * activity, so a bind must follow a create.
 */
package lanbetra.brainwavestus.adapter

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import lanbetra.brainwavestus.R
import lanbetra.brainwavestus.ui.activity.PlaylistEditActivity

class MePlaylistTitleAdapter : RecyclerView.Adapter<MePlaylistTitleHolder>() {
    private lateinit var context: Context

    override fun onBindViewHolder(holder: MePlaylistTitleHolder, position: Int) {
        holder.tvPlaylistTitle.setOnClickListener {
            val intent = Intent(context, PlaylistEditActivity::class.java)
            context.startActivity(intent)
        }
    }

    /**
     * Always one row, since no data backs this list.
     */
    override fun getItemCount(): Int {
        return 1
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MePlaylistTitleHolder {
        context = parent.context
        val view =
            LayoutInflater.from(context).inflate(R.layout.layout_me_playlist_title, parent, false)

        return MePlaylistTitleHolder(view)
    }

}
