/*
 * Shows a single create-playlist entry at the top of a dialog list. Tapping it opens the playlist
 * editor for a logged-in user and otherwise starts the login screen. The context comes from the
 * parent view when the holder is created.
 */
package lanbetra.brainwavestus.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import lanbetra.brainwavestus.R
import lanbetra.brainwavestus.ui.dialog.EditPlaylistDialog
import lanbetra.brainwavestus.utils.isUserLogin
import lanbetra.brainwavestus.utils.jumpLoginActivity

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class DialogCreatePlaylistAdapter: RecyclerView.Adapter<DialogCreatePlaylistHolder>()  {
    private lateinit var context: Context
    override fun onBindViewHolder(holder: DialogCreatePlaylistHolder, position: Int) {
        holder.itemView.setOnClickListener {
            // The login check and the resulting dialog or activity launch all run on the main
            // dispatcher.
            GlobalScope.launch(Dispatchers.Main) {
                if(isUserLogin()){
                    EditPlaylistDialog(context).show()
                }else{
                    jumpLoginActivity(context)
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DialogCreatePlaylistHolder {
        context = parent.context
        val itemView = LayoutInflater.from(parent.context).inflate(R.layout.layout_create_playlist, parent, false)
        return DialogCreatePlaylistHolder(itemView)
    }

    /**
     * Always exactly one row, so onBindViewHolder ignores position.
     */
    override fun getItemCount(): Int = 1

}
