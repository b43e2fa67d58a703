/*
 * Shows the sessions a user can add to a playlist, given by the "playlist_id" intent extra. The
 * session list loads on a background coroutine and is then put into the shared `data` list on the
 * main thread. A LiveData observer on the playlist repository refreshes which courses are already
 * in the playlist. Both paths finish with `notifyDataSetChanged` on the same adapter.
 */
package lanbetra.brainwavestus.ui.activity

import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.lanbetra.baselibrary.mvp.BaseMvpActivity
import com.lanbetra.baselibrary.view.recyclerview.CommonItemDecoration
import lanbetra.brainwavestus.R
import lanbetra.brainwavestus.adapter.AddRecordingsAdapter
import lanbetra.brainwavestus.bean.AddRecordings
import lanbetra.brainwavestus.mvp.model.PlaylistCourseModel
import lanbetra.brainwavestus.mvp.model.UserPurchasedModel
import lanbetra.brainwavestus.mvp.presenter.AddRecordingsPresenter
import lanbetra.brainwavestus.mvp.view.AddRecordingsView
import lanbetra.brainwavestus.repository.PlaylistRepository
import lanbetra.brainwavestus.utils.dip2px
import lanbetra.brainwavestus.utils.isSuperPackageUser
import lanbetra.brainwavestus.utils.subscribe
import kotlinx.android.synthetic.main.activity_add_recordings.*
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class AddRecordingsActivity : BaseMvpActivity<AddRecordingsView, AddRecordingsPresenter>() {
    private val playListRepository: PlaylistRepository by lazy { PlaylistRepository() }
    private val decoration: CommonItemDecoration by lazy {
        // Only one offset is non-zero: 10dp converted to pixels for this screen's density.
        CommonItemDecoration(
            0, 0, 0, dip2px(this, 10F), 0, 0
        )
    }
    /**
     * The adapter receives this same list instance, so it is changed only on the main thread and
     * each change is followed by `notifyDataSetChanged`.
     */
    private val data: MutableList<AddRecordings> by lazy { mutableListOf() }
    private val adapter: AddRecordingsAdapter by lazy { AddRecordingsAdapter(data) }
    internal val userPurchasedModel: UserPurchasedModel by lazy { UserPurchasedModel() }
    private lateinit var lifecycleOwner:LifecycleOwner
    override fun initData() {
        // This must be set before `observe` is called further down, because reading a `lateinit`
        // property before it is assigned throws.
        lifecycleOwner=this
        // If the extra is missing, this is -1, and that -1 still goes to the adapter and to the
        // course-name lookup.
        val playlistId= intent.getIntExtra("playlist_id", -1)
        adapter.setPlaylistId(playlistId)
        recycler_view.layoutManager = LinearLayoutManager(this)
        recycler_view.adapter = adapter
        recycler_view.addItemDecoration(decoration)
        GlobalScope.launch {
            //获取用户是否购买了全部
            val buyAll = isSuperPackageUser()
            val isSub = subscribe()
            // Either flag gives the full session list; only when both are false does the list
            // shrink to purchased sessions.
            if (buyAll||isSub) {
                val allSessions = userPurchasedModel.getAllSessions()
                // The list is loaded on a background thread, but filled and notified on the main
                // thread.
                launch(Dispatchers.Main) {
                    data.clear()
                    data.addAll(allSessions)
                    adapter.notifyDataSetChanged()
                }
            } else {
                //获取用户用户购买的专辑列表
                val userBuySessions = userPurchasedModel.getUserBuySessions()
                //添加免费的专辑
                val freeSession = AddRecordings().apply {
                    englishName = "Calm Down"
                    title = getString(R.string.free_session_name)
                    sessionTime = getString(R.string.free_session_length)
                }
                launch(Dispatchers.Main) {
                    data.clear()
                    data.addAll(userBuySessions)
                    data.add(freeSession)
                    adapter.notifyDataSetChanged()
                }
            }
        }


        // The emitted value is ignored and each emission is used only as a change signal; every
        // emission, including the first after observing starts, re-reads the English names of the
        // courses in this playlist.
        playListRepository.queryAllLiveData().observe(lifecycleOwner, Observer {
            GlobalScope.launch {
                val userPlaylistCourseEnglishName = PlaylistCourseModel().getUserPlaylistCourseEnglishName(playlistId)
                launch(Dispatchers.Main){
                    adapter.setAddCourseEnglishName(userPlaylistCourseEnglishName)
                    adapter.notifyDataSetChanged()
                }
            }
        })
    }

    override fun initView() {
        super.initView()
        // Removes every "+" from the label and trims, so for example "+ Add" would become "Add".
        tv_title.text = getString(R.string.add_recordings).replace("+", "").trim()
    }

    override fun onClickView(v: View?) {
        when (v?.id) {
            R.id.fl_back -> {
                finish()
            }
        }
    }

    override fun initListener() {
        fl_back.setOnClickListener(this@AddRecordingsActivity)
    }

    override fun createPresenter(): AddRecordingsPresenter {
        return AddRecordingsPresenter()
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_add_recordings
    }

    override fun onError(errorCode: Int, errorMsg: String) {

    }

    override fun onFailure() {

    }

}
