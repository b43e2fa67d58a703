/*
 * Shows one fixed row. Tapping it opens EditPlaylistDialog when isUserLogin() is true, and
 * otherwise sends the user to the login screen through jumpLoginActivity.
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

class MeCreatePlaylistAdapter : RecyclerView.Adapter<MeFooterHolder>() {

    /**
     * Set in onCreateViewHolder from the parent view. The click handler reads it, which works
     * because RecyclerView creates a holder before binding it.
     */
    private lateinit var context: Context

    override fun onBindViewHolder(holder: MeFooterHolder, position: Int) {
        holder.itemView.setOnClickListener {
            // The login check and the dialog or login screen that follows run in a coroutine on
            // the main dispatcher. GlobalScope is not tied to any lifecycle.
            GlobalScope.launch(Dispatchers.Main) {
                if (isUserLogin()) {
                    EditPlaylistDialog(context).show()
                } else {
                    jumpLoginActivity(context)
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MeFooterHolder {
        this.context = parent.context
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.layout_me_create_playlist, parent, false)
        return MeFooterHolder(view)
    }

    override fun getItemCount() = 1
}
