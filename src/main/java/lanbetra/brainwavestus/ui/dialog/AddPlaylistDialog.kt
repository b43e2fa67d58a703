/*
 * Bottom-sheet dialog that lists the current user's playlists beneath a create-playlist row, with
 * both shown in one RecyclerView through a concatenated adapter. The constructor inflates the
 * layout, wires up the list, then subscribes to the repository's playlist LiveData. Each emission
 * reruns a user-specific query, and its results replace the contents of playlistData, which the
 * add adapter displays. Dismissing the dialog removes that subscription.
 */
package lanbetra.brainwavestus.ui.dialog

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.ConcatAdapter
import com.lanbetra.baselibrary.view.recyclerview.CommonItemDecoration
import lanbetra.brainwavestus.R
import lanbetra.brainwavestus.adapter.DialogAddPlaylistAdapter
import lanbetra.brainwavestus.adapter.DialogCreatePlaylistAdapter
import lanbetra.brainwavestus.bean.WrapPlaylist
import lanbetra.brainwavestus.repository.PlaylistRepository
import lanbetra.brainwavestus.utils.dip2px
import lanbetra.brainwavestus.utils.getUserInfo
import kotlinx.android.synthetic.main.dialog_add_palylsit.*
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class AddPlaylistDialog(context: Context, englishName: String) : Dialog(context,
    R.style.BottomShowDialog
), View.OnClickListener {
    private val decoration: CommonItemDecoration by lazy {
        CommonItemDecoration(0, 0, 0, 0, 0, dip2px(context, 16f))
    }
    private val playlistRepository: PlaylistRepository by lazy { PlaylistRepository() }
    /**
     * Passed to addPlaylistAdapter at construction; getUserPlaylist clears and refills this same
     * list in place, then notifies that adapter.
     */
    private val playlistData by lazy { mutableListOf<WrapPlaylist>() }

    private val createPlaylistAdapter: DialogCreatePlaylistAdapter by lazy {
        DialogCreatePlaylistAdapter()
    }

    private val addPlaylistAdapter: DialogAddPlaylistAdapter by lazy {
        DialogAddPlaylistAdapter(playlistData)
    }

    /**
     * The create-playlist rows come first, followed by the playlist rows.
     */
    private val adapter: ConcatAdapter by lazy {
        ConcatAdapter(createPlaylistAdapter, addPlaylistAdapter)
    }

    private val observer: Observer<List<WrapPlaylist>> by lazy {
        object : Observer<List<WrapPlaylist>> {
            /**
             * The emitted list is ignored; the user-specific query is run again instead.
             */
            override fun onChanged(t: List<WrapPlaylist>?) {
                getUserPlaylist()
            }
        }
    }

    init {
        addPlaylistAdapter.setEnglishName(englishName)
        // This must run before initView, which reaches recycler_view through the inflated layout.
        setContentView(R.layout.dialog_add_palylsit)
        initView()
        setListener()
        initData()
    }

    private fun getUserPlaylist() {
        GlobalScope.launch(Dispatchers.Main) {
            // With no user info available, -1 is passed as the user id.
            val list = playlistRepository.queryUserWrapPlaylistAll(getUserInfo()?.user_id ?: -1)
            playlistData.clear()
            playlistData.addAll(list)
            addPlaylistAdapter.notifyDataSetChanged()
        }
    }

    private fun initData() {
        // observeForever has no lifecycle owner, so the observer stays attached until dismiss
        // removes it.
        playlistRepository.queryAllLiveData().observeForever(observer)
    }



    private fun initView() {
        recycler_view.layoutManager = LinearLayoutManager(context)
        recycler_view.adapter = adapter
        recycler_view.addItemDecoration(decoration)
    }

    override fun dismiss() {
        playlistRepository.queryAllLiveData().removeObserver(observer)
        super.dismiss()
    }

    override fun onClick(v: View?) {
        v?.id
    }

    override fun show() {
        super.show()
        val layoutParams = window?.attributes
        layoutParams?.width = WindowManager.LayoutParams.MATCH_PARENT
        // The height is 60% of the screen, so a 2000 px tall display gives a 1200 px dialog
        // anchored to the bottom.
        layoutParams?.height = (context.resources.displayMetrics.heightPixels * 0.6).toInt()
        window?.setGravity(Gravity.BOTTOM)
        window?.attributes = layoutParams
    }

    private fun setListener() {
    }

}
