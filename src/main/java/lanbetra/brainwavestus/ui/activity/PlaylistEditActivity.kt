/*
 * Shows the current user's playlists in a vertical list, where rows can be selected in bulk and
 * then deleted. A live query from the repository drives reloading: each emission re-reads the
 * user's wrapped playlists on the main dispatcher, refills the shared `data` list in place and
 * refreshes the adapter. The select-all toggle keeps the activity flag, the adapter's selection
 * state and the button label in step.
 */
package lanbetra.brainwavestus.ui.activity

import android.view.View

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager

import com.lanbetra.baselibrary.mvp.BaseMvpActivity
import com.lanbetra.baselibrary.view.recyclerview.CommonItemDecoration

import lanbetra.brainwavestus.R
import lanbetra.brainwavestus.adapter.PlaylistEditAdapter
import lanbetra.brainwavestus.bean.WrapPlaylist
import lanbetra.brainwavestus.mvp.model.PlaylistModel
import lanbetra.brainwavestus.mvp.presenter.PlaylistEditPresenter
import lanbetra.brainwavestus.mvp.view.PlaylistEditView
import lanbetra.brainwavestus.repository.PlaylistRepository
import lanbetra.brainwavestus.utils.dip2px
import lanbetra.brainwavestus.utils.getUserInfo

import kotlinx.android.synthetic.main.activity_playlist_edit.*
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class PlaylistEditActivity :
    BaseMvpActivity<PlaylistEditView, PlaylistEditPresenter>() {

    /**
     * The adapter is built over this exact list instance, so reloads clear and refill it.
     * Assigning a new list would leave the adapter showing the old one.
     */
    val data: MutableList<WrapPlaylist> by lazy { ArrayList<WrapPlaylist>() }
    val playListRepository by lazy { PlaylistRepository() }
    private val decoration by lazy {
        // Only the fourth spacing argument is non-zero: 10dp converted to pixels for the current
        // screen density.
        CommonItemDecoration(0, 0, 0, dip2px(this, 10f), 0, 0)
    }

    val adapter by lazy { PlaylistEditAdapter(data) }
    private lateinit var lifecycleOwner: LifecycleOwner
    override fun getLayoutId(): Int {
        return R.layout.activity_playlist_edit
    }

    override fun initData() {

        lifecycleOwner = this

        recycler_view.layoutManager = LinearLayoutManager(this)
        recycler_view.adapter = adapter
        recycler_view.addItemDecoration(decoration)


        val queryLiveData = playListRepository.queryAllLiveData()
        // The emitted value itself is ignored. Any change just triggers a full re-query, and
        // delivery follows this activity's lifecycle.
        queryLiveData.observe(lifecycleOwner, Observer {
            GlobalScope.launch(Dispatchers.Main) {

                // If no user info is available, the query runs with user id -1.
                var list = playListRepository.queryUserWrapPlaylistAll(getUserInfo()?.user_id ?: -1)
                data.clear()
                data.addAll(list)
                adapter.notifyDataSetChanged()

            }
        })

    }


    override fun initListener() {
        tv_select_all.setOnClickListener(this)
        tv_close.setOnClickListener(this)
        iv_delete.setOnClickListener(this)
    }

    private var isSelectAll = false
    override fun onClickView(v: View?) {
        when (v?.id) {

            R.id.tv_select_all -> {
                // Each tap flips the state. For example, the first tap sets it to true, selects
                // every row and switches the label to the cancel text.
                isSelectAll = !isSelectAll

                adapter.setIsSelectAll(isSelectAll)

                if (isSelectAll) {
                    tv_select_all.text = getString(R.string.cancel_select_all)
                } else {
                    tv_select_all.text = getString(R.string.select_all)
                }

            }

            R.id.tv_close -> {
                finish()
            }

            R.id.iv_delete -> {

                // These are the ids of the rows the adapter currently marks as selected.
                var playlistIds = adapter.selectPlaylistId

                var model = PlaylistModel()
                // Nothing here touches data; any reload comes from the observer set up in initData.
                model.deletePlaylistBuyIds(playlistIds)

                //reset isSelectAll button
                if (isSelectAll) {
                    isSelectAll = false
                    adapter.setIsSelectAll(false)
                    tv_select_all.text = getString(R.string.select_all)
                }

            }
        }


    }


    override fun createPresenter(): PlaylistEditPresenter {
        return PlaylistEditPresenter()
    }

    /**
     * Failures and errors reported to this view are ignored.
     */
    override fun onFailure() {
    }

    override fun onError(errorCode: Int, errorMsg: String) {

    }
}
