/*
 * Shows the recordings of the playlist named by the "playlist_id" extra in an editable list where
 * items can be selected, all selected at once, and deleted. initData binds the RecyclerView to an
 * adapter over a shared list, then observes the repository's playlist LiveData. Each emission
 * reloads the recordings in a background coroutine and hands them to the main thread. All clicks
 * go through onClickView, which keeps isSelectAll, the adapter and the button label in step.
 */
package lanbetra.brainwavestus.ui.activity

import android.view.View
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.lanbetra.baselibrary.mvp.BaseMvpActivity
import com.lanbetra.baselibrary.view.recyclerview.CommonItemDecoration
import lanbetra.brainwavestus.R
import lanbetra.brainwavestus.adapter.PlaylistCourseEditAdapter
import lanbetra.brainwavestus.bean.AddRecordings
import lanbetra.brainwavestus.mvp.model.PlaylistCourseModel
import lanbetra.brainwavestus.mvp.presenter.PlaylistCourseEditPresenter
import lanbetra.brainwavestus.mvp.view.PlaylistCourseEditView
import lanbetra.brainwavestus.repository.PlaylistRepository
import lanbetra.brainwavestus.utils.dip2px
import kotlinx.android.synthetic.main.activity_playlist_course_edit.*
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class PlaylistCourseEditActivity: BaseMvpActivity<PlaylistCourseEditView, PlaylistCourseEditPresenter>() {
    /**
     * Backing list handed to the adapter; it is only changed on the main thread, followed by
     * notifyDataSetChanged.
     */
    private val data by lazy { ArrayList<AddRecordings>() }
    internal val adapter by lazy{ PlaylistCourseEditAdapter(data)}
    private val decoration by lazy {
        val commonDecoration = dip2px(this, 10f)
        CommonItemDecoration(0,0,0,commonDecoration,0,0)
    }

    override fun onFailure() {

    }

    override fun initData() {
        // -1 when the extra is missing; it is passed to the query unchanged.
        val playListID = intent.getIntExtra("playlist_id", -1)
        recycler_view.layoutManager = LinearLayoutManager(this)
        recycler_view.adapter = adapter
        recycler_view.addItemDecoration(decoration)
        // Reload the playlist's recordings whenever the playlists change
        PlaylistRepository().queryAllLiveData().observe(
            this,
            Observer { _ ->
                GlobalScope.launch {
                    // GlobalScope.launch runs this on Dispatchers.Default, off the main thread.
                    val recordings =
                        PlaylistCourseModel().getAddRecordingsByPlaylistId(playListID)
                    // Cleared first so repeated reloads replace the contents instead of appending
                    // duplicates; the list and its notifications belong to the main thread.
                    launch(Dispatchers.Main){
                        data.clear()
                        data.addAll(recordings)
                        adapter.notifyDataSetChanged()
                    }
                }

            }
        )
    }

    override fun onError(errorCode: Int, errorMsg: String) {

    }

    /**
     * Mirrors the adapter's select-all mode and decides the label of tv_select_all.
     */
    private var isSelectAll = false
    override fun onClickView(v: View?) {
        when(v?.id){
            R.id.iv_delete -> {
               // The list is not reloaded here, and data is not touched directly.
               val ids =  adapter.selectIds
                PlaylistCourseModel().deletePlaylistCourseBuyIds(ids)
                // After a delete in select-all mode, this resets the mode so the adapter and the
                // label do not stay in it.
                if(isSelectAll){
                    isSelectAll = false
                    adapter.setIsSelectAll(false)
                    tv_select_all.text = getString(R.string.select_all)
                }
            }
            R.id.tv_close -> finish()
            R.id.tv_select_all -> {
                // The label shows the action the next tap performs, so it reads "cancel" while
                // everything is selected.
                isSelectAll = !isSelectAll
                adapter.setIsSelectAll(isSelectAll)
                if(isSelectAll){
                    tv_select_all.text = getString(R.string.cancel_select_all)
                }else{
                    tv_select_all.text = getString(R.string.select_all)
                }
            }
        }
    }

    override fun initListener() {
        // All three views share onClickView and are told apart by their id.
        tv_select_all.setOnClickListener(this)
        tv_close.setOnClickListener(this)
        iv_delete.setOnClickListener(this)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_playlist_course_edit
    }

    override fun createPresenter(): PlaylistCourseEditPresenter {
        return PlaylistCourseEditPresenter()
    }
}
