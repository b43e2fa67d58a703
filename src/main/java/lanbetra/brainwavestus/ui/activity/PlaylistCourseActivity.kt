/*
 * Lists the recordings of one playlist, whose id and name come from intent extras. Each time the
 * repository's LiveData of all playlists emits, this playlist's recordings are queried off the
 * main thread. The shared list is then replaced on Main and the adapter is refreshed. A second
 * LiveData, for play status, only triggers a redraw. The edit and add buttons open other screens
 * and pass along the same playlist id.
 */
package lanbetra.brainwavestus.ui.activity

import android.content.Intent
import android.view.View
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.lanbetra.baselibrary.mvp.BaseMvpActivity
import com.lanbetra.baselibrary.view.recyclerview.CommonItemDecoration
import lanbetra.brainwavestus.R
import lanbetra.brainwavestus.adapter.PlaylistCourseAdapter
import lanbetra.brainwavestus.bean.AddRecordings
import lanbetra.brainwavestus.mvp.model.PlaylistCourseModel
import lanbetra.brainwavestus.mvp.presenter.PlaylistCoursePresenter
import lanbetra.brainwavestus.mvp.view.PlaylistCourseView
import lanbetra.brainwavestus.repository.PlaylistRepository
import lanbetra.brainwavestus.utils.dip2px
import lanbetra.brainwavestus.viewmodel.getPlayStatusModel
import kotlinx.android.synthetic.main.activity_playlist_course.*
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class PlaylistCourseActivity :BaseMvpActivity<PlaylistCourseView,PlaylistCoursePresenter>(){



    override fun getLayoutId(): Int {
        return R.layout.activity_playlist_course
    }

    /**
     * This stays -1 until initData reads the extra. It also stays -1 if the extra is missing, and
     * -1 is then what gets queried and passed on.
     */
    private var playlistId:Int=-1


    /**
     * The adapter gets the same list instance as data. Updates must change data in place and then
     * call notifyDataSetChanged, because assigning a new list would leave the adapter showing the
     * old one.
     */
    val adapter by lazy {
        PlaylistCourseAdapter(data)
    }
    val data by lazy {
        mutableListOf<AddRecordings>()
    }

    /**
     * This is lazy because dip2px needs the activity as a Context, and that context is only usable
     * once the activity is running. It converts a 15dp spacing into pixels.
     */
    private val decoration by lazy {
        CommonItemDecoration(
            0, 0, 0, dip2px(this@PlaylistCourseActivity, 15f), 0, 0
        )
    }

    override fun initView() {
        super.initView()
        // If the name extra is missing, the title is left empty.
        tv_title.text=intent.getStringExtra("playlist_Name")?:""
    }

    override fun initData() {
        // This must be set before setPlaylistId and before the observer's query, which reads this
        // field when it runs.
        playlistId= intent.getIntExtra("playlist_id",-1)

        recycler_view.layoutManager= LinearLayoutManager(this)
        recycler_view.adapter=adapter
        adapter.setPlaylistId(playlistId)

        // The decoration is added once here. Adding it again would stack a second copy of the
        // spacing.
        recycler_view.addItemDecoration(decoration)

        val liveData = PlaylistRepository().queryAllLiveData()


        // Reload this playlist's recordings whenever the playlists change
        liveData.observe(this, Observer {
            // With no dispatcher given, the query runs on Dispatchers.Default, off the main
            // thread. The list is cleared, refilled and refreshed back on Main.
            GlobalScope.launch{
                val recordingsByPlaylist = PlaylistCourseModel().getAddRecordingsByPlaylistId(playlistId

                )
                launch(Dispatchers.Main) {
                    // The list is cleared and refilled in a single main-thread block, so the
                    // RecyclerView never redraws from a half-filled list.
                    data.clear()
                    data.addAll(recordingsByPlaylist)
                    adapter.notifyDataSetChanged()
                }
            }
        })

        // Play status changes only cause a full redraw, so each row can show the current status;
        // the list contents stay the same.
        getPlayStatusModel( application, this).liveData.observe(this, Observer {
            adapter.notifyDataSetChanged()
        })
    }

    override fun initListener() {
        fl_back.setOnClickListener(this)
        tv_edit.setOnClickListener(this)
        tv_add_recordings.setOnClickListener(this)
    }

    override fun onClickView(v: View?) {
        when(v?.id){
            R.id.fl_back->finish()
            // The target screen receives the same playlist_id, which is -1 if none was given.
            R.id.tv_edit->startActivity(Intent(this, PlaylistCourseEditActivity::class.java).apply {
                putExtra("playlist_id",playlistId)
            })
            R.id.tv_add_recordings->startActivity(Intent(this, AddRecordingsActivity::class.java).apply {
                putExtra("playlist_id",playlistId)
            })
        }
    }

    override fun onError(errorCode: Int, errorMsg: String) {

    }

    override fun onFailure() {
    }


    override fun createPresenter(): PlaylistCoursePresenter {
     return PlaylistCoursePresenter()
    }


}
