/*
 * Shows the player's current play list in a bottom dialog and marks the song now playing. The init
 * block sets the layout, attaches the lazily built adapter and item spacing to the RecyclerView,
 * registers this dialog as a player event listener under a fixed tag, and then copies the player's
 * list into the shared data list. Later PLAYING stages update the adapter's playing song id.
 * Dismissing removes the listener by the same tag.
 */
package lanbetra.brainwavestus.ui.dialog

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lanbetra.baselibrary.view.recyclerview.CommonItemDecoration
import com.lzx.basecode.SongInfo
import com.lzx.starrysky.OnPlayerEventListener
import com.lzx.starrysky.StarrySky
import com.lzx.starrysky.playback.PlaybackStage
import lanbetra.brainwavestus.R
import lanbetra.brainwavestus.adapter.DialogCurrentPlaylistAdapter
import lanbetra.brainwavestus.utils.dip2px

class CurrentPlaylistDialog(context: Context) : Dialog(context, R.style.BottomShowDialog), View.OnClickListener,
    OnPlayerEventListener {

    /**
     * The adapter is built over this same list instance, so initData refills it in place instead
     * of replacing it.
     */
    private val data: MutableList<SongInfo> by lazy { mutableListOf() }
    private val decoration: CommonItemDecoration by lazy {
        // Converts 8 dp to pixels for the device; this is the only nonzero spacing argument.
        val space = dip2px(this.context, 8f)
        CommonItemDecoration(0, 0, 0, space, 0, 0)
    }
    private val adapter: DialogCurrentPlaylistAdapter by lazy { DialogCurrentPlaylistAdapter(data) }

    init {
        // The layout must be set before initView and initData, because findViewById returns null
        // until a content view exists.
        setContentView(R.layout.dialog_current_playlist)
        initView()
        setListener()
        initData()
    }

    private fun initData() {
        val playList = StarrySky.with().playList
        data.clear()
        data.addAll(playList)
        // Only the id is handed to the adapter; notifyDataSetChanged then redraws every row
        // against it.
        adapter.nowPlayingSongId = StarrySky.with().nowPlayingSongId
        adapter.notifyDataSetChanged()
    }

    private fun initView() {
        findViewById<RecyclerView>(R.id.recycler_view).layoutManager = LinearLayoutManager(context)
        findViewById<RecyclerView>(R.id.recycler_view).adapter = adapter
        findViewById<RecyclerView>(R.id.recycler_view).addItemDecoration(decoration)
    }

    private fun setListener() {
        StarrySky.with().addPlayerEventListener(this, "CurrentPlaylistDialog")
    }

    override fun dismiss() {
        super.dismiss()
        // The tag must match the one used in setListener, or the listener stays registered after
        // the dialog closes.
        StarrySky.with().removePlayerEventListener("CurrentPlaylistDialog")
    }

    override fun onClick(v: View?) {
        when (v?.id) {
        }
    }

    override fun onPlaybackStageChange(stage: PlaybackStage) {
        when (stage.stage) {
            "IDEA" -> {

            }
            "BUFFERING" -> {

            }
            "PLAYING" -> {
                // A stage with no song info clears the id to an empty string.
                adapter.nowPlayingSongId = stage.songInfo?.songId ?: ""
            }
            "PAUSE" -> {

            }
            "STOP" -> {

            }
            "ERROR" -> {

            }
        }
    }

    override fun show() {
        super.show()
        val params = window?.attributes
        params?.width = ViewGroup.LayoutParams.MATCH_PARENT
        // Height is 60% of the screen, so a 2000 px tall display gives 1200 px.
        params?.height = (context.resources.displayMetrics.heightPixels * 0.6).toInt()
        window?.setGravity(Gravity.BOTTOM)
        // The edited attributes are written back after super.show() so the size and bottom gravity
        // apply to the window being shown.
        window?.attributes = params
    }

}
