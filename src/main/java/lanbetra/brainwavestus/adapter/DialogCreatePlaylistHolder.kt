/*
 * Wraps the create-playlist entry view, which needs no cached child views.
 */
package lanbetra.brainwavestus.adapter

import android.view.View

import androidx.recyclerview.widget.RecyclerView

class DialogCreatePlaylistHolder(itemView: View) : RecyclerView.ViewHolder(itemView){


}
