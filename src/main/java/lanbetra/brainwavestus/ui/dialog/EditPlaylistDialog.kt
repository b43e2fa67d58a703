/*
 * Takes a playlist name and either creates a playlist or renames one through PlaylistModel. The
 * choice depends on the constructor's type. Touches outside are ignored, so only the cancel and
 * confirm buttons close it. An empty name shows a toast and keeps the dialog open.
 */
package lanbetra.brainwavestus.ui.dialog

import android.app.Dialog
import android.content.Context
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import lanbetra.brainwavestus.R
import lanbetra.brainwavestus.mvp.model.PlaylistModel
import lanbetra.brainwavestus.utils.ToastUtils

/**
 * 创建播放列表
 */
class EditPlaylistDialog(context: Context, private val type: Int = 1, private val playlistId: Int = -1) : Dialog(context, R.style.dialog), View.OnClickListener {

    /**
     * Built only on the first confirm with a non-empty name.
     */
    private val playlistMode: PlaylistModel by lazy { PlaylistModel() }

    init {
        setContentView(R.layout.dialog_create_playlist)
        // Stops an accidental tap outside from discarding a typed name.
        setCanceledOnTouchOutside(false)
        setListener()
    }

    private fun setListener() {
        findViewById<TextView>(R.id.tv_cancel).setOnClickListener(this)
        findViewById<TextView>(R.id.tv_confirm).setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.tv_cancel -> {
                dismiss()
            }
            R.id.tv_confirm -> {
                val edt_name = findViewById<EditText>(R.id.edt_name)
                val name: String = edt_name.text.toString()
                if (TextUtils.isEmpty(name)) {
                    ToastUtils.showLongToast(context, context.getString(R.string.playlist_name_not_null))
                } else {
                    // The default type 1 creates a playlist. Any other value, for example 2,
                    // renames the playlist whose id is playlistId. If the caller omits playlistId,
                    // the default -1 is passed to the rename.
                    if (type != 1) {
                        playlistMode.changePlaylistName(name, playlistId)
                    } else {
                        // createPlaylist takes a list of names, so the single name is wrapped in a
                        // one-element list.
                        val names = mutableListOf<String>()
                        names.add(name)
                        playlistMode.createPlaylist(names)
                    }
                    // The dialog closes as soon as the model call returns, with no check of its
                    // outcome.
                    dismiss()
                }
            }
        }
    }

    override fun show() {
        super.show()
        val params = window?.attributes
        params?.width = ViewGroup.LayoutParams.MATCH_PARENT
        params?.height = ViewGroup.LayoutParams.WRAP_CONTENT
        window?.attributes = params
    }
}
