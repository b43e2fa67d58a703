/*
 * Shows a full-screen player that mirrors StarrySky playback state and controls it from its
 * buttons. initView picks the song to show, draws it, and registers the activity as a player
 * listener under the tag "PlayerDetailActivity"; onDestroy removes that tag. Stage callbacks then
 * toggle the loading spinner, the play icon and the progress timer, and the PLAYING stage redraws
 * the song. A TimerTaskManager calls initDurationView repeatedly to move the seek bar and time
 * labels. The songInfo field holds the song last drawn by updateUi and supplies the id for the
 * collection, share and playlist dialogs; the presenter reports collection state back through
 * isUserCollection.
 */
package lanbetra.brainwavestus.ui.activity

import android.os.Handler
import android.view.View

import androidx.lifecycle.Observer

import com.lanbetra.baselibrary.mvp.BaseMvpActivity
import com.lzx.basecode.SongInfo
import com.lzx.starrysky.OnPlayerEventListener
import com.lzx.starrysky.StarrySky
import com.lzx.starrysky.playback.PlaybackStage

import lanbetra.brainwavestus.R
import lanbetra.brainwavestus.bean.UserCollection
import lanbetra.brainwavestus.mvp.presenter.PlayDetailPresenter
import lanbetra.brainwavestus.mvp.view.PlayDetailView
import lanbetra.brainwavestus.repository.UserCollectionRepository
import lanbetra.brainwavestus.ui.dialog.AddPlaylistDialog
import lanbetra.brainwavestus.ui.dialog.CurrentPlaylistDialog
import lanbetra.brainwavestus.ui.dialog.ShareDialog
import lanbetra.brainwavestus.utils.TimerTaskManager
import lanbetra.brainwavestus.utils.ToastUtils
import lanbetra.brainwavestus.utils.TusSp
import lanbetra.brainwavestus.utils.formatTime
import lanbetra.brainwavestus.utils.isPlaySong
import lanbetra.brainwavestus.utils.isUserLogin
import lanbetra.brainwavestus.utils.jumpLoginActivity
import lanbetra.brainwavestus.utils.video.PlayUtils

import kotlinx.android.synthetic.main.activity_player_detail.*
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class PlayerDetailActivity :
    BaseMvpActivity<PlayDetailView, PlayDetailPresenter>(),
    PlayDetailView,
    OnPlayerEventListener {

    private val collectionRepository by lazy { UserCollectionRepository() }
    private val mTimerTask by lazy { TimerTaskManager() }
    /**
     * Ends the loading state by hiding the spinner and showing the play button; isLoading(false)
     * posts it with a delay and isLoading(true) cancels it.
     */
    private val runnable by lazy {
        Runnable {
            av_loading_view.visibility = View.GONE
            iv_play_status.visibility = View.VISIBLE
        }
    }

    private val handler by lazy { Handler() }
    /**
     * Set only by updateUi; while it is null, the id-based calls below pass an empty string
     * instead.
     */
    private var songInfo: SongInfo? = null

    override fun getLayoutId(): Int {
        return R.layout.activity_player_detail
    }

    override fun createPresenter(): PlayDetailPresenter {
        return PlayDetailPresenter()
    }

    override fun finish() {
        super.finish()
        // Enter animation 0 means the screen returned to appears without animation while this one
        // slides out downward.
        overridePendingTransition(0, R.anim.slide_out_bottom)
    }

    override fun initData() {

        // Any change to the stored collection list asks the presenter again whether the shown song
        // is collected, so the heart icon follows the database.
        collectionRepository.queryAllLiveData().observe(this, Observer<List<UserCollection>> {
            GlobalScope.launch (Dispatchers.Main) {
                presenter?.isUserCollection(songInfo?.songId ?: "")
            }
        })
    }

    override fun onFailure() {
    }

    /**
     * Presenter callback that swaps the heart icon between favorite and not favorite.
     */
    override fun isUserCollection(isCollection: Boolean) {
        if (isCollection) {
            cb_collection.setImageResource(R.drawable.icon_player_favorite)
        } else {
            cb_collection.setImageResource(R.drawable.icon_player_disfavorite)
        }
    }

    override fun initView() {
        super.initView()
        // Prefers the current song, then the first play-list entry, and finally PlayUtils'
        // fallback song when the list is empty.
        val songInfo = StarrySky.with().nowPlayingSongInfo ?: StarrySky.with().playList.getOrNull(0)
        updateUi(songInfo ?: PlayUtils.get().getCalmDownSongInfo())
        // The tag must match the one passed to removePlayerEventListener in onDestroy.
        StarrySky.with().addPlayerEventListener(this, "PlayerDetailActivity")
        changePlayStatusImage(StarrySky.with().isPlaying)

        val repeatMode = StarrySky.with().getRepeatMode()
        // 200 is the value the checkbox listener below writes when checked, so the box starts in
        // step with the player.
        iv_repeat_model.isChecked = repeatMode.repeatMode == 200
    }

    override fun onError(errorCode: Int, errorMsg: String) {
    }


    override fun onClickView(view: View?) {
        when (view?.id) {
            R.id.iv_create_playlist -> {
                AddPlaylistDialog(
                    this@PlayerDetailActivity,
                    songInfo?.songId ?: ""
                ).show()
            }
            R.id.iv_play_status -> {
                GlobalScope.launch (Dispatchers.Main) {
                    // Checks run in order: if isPlaySong rejects the current id, playback is
                    // paused. Otherwise playing pauses and paused resumes. In any other state the
                    // current song is stopped and replayed from the start, or nothing happens if
                    // there is no current song.
                    if (!isPlaySong(this@PlayerDetailActivity, StarrySky.with().nowPlayingSongId)) {
                        StarrySky.with().pauseMusic()
                    } else if (StarrySky.with().isPlaying) {
                        StarrySky.with().pauseMusic()
                    } else if (StarrySky.with().isPaused) {
                        StarrySky.with().restoreMusic()
                    } else StarrySky.with().nowPlayingSongInfo?.let {
                        StarrySky.with().stopMusic()
                        StarrySky.with().playMusicByInfo(it)
                    }
                }
            }
            R.id.iv_next -> {
                StarrySky.with().skipToNext()
            }
            R.id.iv_prev -> {
                StarrySky.with().skipToPrevious()
            }
            R.id.iv_close -> {
                finish()
            }
            R.id.iv_share -> {
                ShareDialog(
                    this,
                    songInfo?.songId ?: "",
                    songInfo?.description ?: "",
                    songInfo?.headData?.get("brainstate") ?: "",
                    songInfo?.songCover ?: "",
                ).show()
            }
            R.id.iv_current_playlist -> {
                CurrentPlaylistDialog(this).show()
            }
            R.id.cb_collection -> {
                // The login check runs off the main thread and only the login navigation switches
                // to Main. The early return means editCollection is reached only for a logged-in
                // user.
                GlobalScope.launch {
                    if (!isUserLogin()) {
                        launch(Dispatchers.Main) {
                            jumpLoginActivity(this@PlayerDetailActivity)
                        }
                        return@launch
                    }
                    presenter?.editCollection(songInfo?.songId ?: "")
                }
            }
        }
    }

    override fun initListener() {
        iv_next.setOnClickListener(this)
        iv_prev.setOnClickListener(this)
        iv_share.setOnClickListener(this)
        iv_close.setOnClickListener(this)
        iv_play_status.setOnClickListener(this)
        iv_create_playlist.setOnClickListener(this)
        iv_current_playlist.setOnClickListener(this)
        cb_collection.setOnClickListener(this)

        // The task redraws progress each tick; it is started here right away and restarted on
        // every PLAYING stage.
        mTimerTask.setUpdateProgressTask {
            initDurationView()
        }
        mTimerTask.startToUpdateProgress()

        // Checked sets mode 200 with true and unchecked sets mode 100 with false; either way the
        // choice is saved under "SP_REPEAT_MODEL_ONE".
        iv_repeat_model.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                ToastUtils.showVideoDislikeToast(this, "循环开启")
                StarrySky.with().setRepeatMode(200, true)
            } else {
                ToastUtils.showVideoDislikeToast(this, "循环关闭")
                StarrySky.with().setRepeatMode(100, false)
            }
            TusSp.getTusSp().saveBoolean("SP_REPEAT_MODEL_ONE", isChecked)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        StarrySky.with().removePlayerEventListener("PlayerDetailActivity")
        mTimerTask.stopToUpdateProgress()
    }

    override fun onPlaybackStageChange(stage: PlaybackStage) {
        // Stages are matched by their string name, and any stage not listed is ignored. "IDEA" is
        // handled the same as PAUSE.
        when (stage.stage) {
            "IDEA" -> {
                isLoading(false)
                changePlayStatusImage(false)
                mTimerTask.stopToUpdateProgress()
            }
            "BUFFERING" -> {
                isLoading(true)
            }
            "PLAYING" -> {
                // updateUi below also calls isUserCollection, so the presenter is asked twice per
                // PLAYING stage.
                stage.songInfo?.let {
                    presenter?.isUserCollection(it.songId)
                }

                updateUi(stage.songInfo)
                isLoading(false)
                changePlayStatusImage(true)
                mTimerTask.startToUpdateProgress()
            }
            "PAUSE" -> {
                isLoading(false)
                changePlayStatusImage(false)
                mTimerTask.stopToUpdateProgress()
            }
            "ERROR" -> {
                isLoading(false)
                mTimerTask.stopToUpdateProgress()
                changePlayStatusImage(false)
            }
        }
    }

    private fun changePlayStatusImage(isPlaying: Boolean) {
        if (isPlaying) {
            iv_play_status.setImageResource(R.drawable.icon_video_detail_playing)
        } else {
            iv_play_status.setImageResource(R.drawable.icon_video_detail_pause)
        }
    }

    private fun initDurationView() {
        val position = StarrySky.with().getPlayingPosition()
        val duration = StarrySky.with().getDuration()
        // max is reassigned only when the duration changes, not on every tick. Example: duration
        // 185000 and position 60000 give max 185000 and progress 60000, so the bar is about a
        // third full.
        if (seek_bar.max != duration.toInt()) {
            seek_bar.max = duration.toInt()
        }

        seek_bar.progress = position.toInt()
        tv_current_time.text = formatTime(position)
        tv_duration.text = formatTime(duration)
    }


    /**
     * 是否显示加载状态
     */
    private fun isLoading(isLoading: Boolean) {
        if (isLoading) {
            // A hide still pending from an earlier stage must not hide the loader while buffering.
            handler.removeCallbacks(runnable)
            av_loading_view.visibility = View.VISIBLE
            iv_play_status.visibility = View.INVISIBLE
        } else {
            // The 300 delay keeps the spinner visible if BUFFERING follows within that time, which
            // avoids a flicker between stages.
            handler.postDelayed(runnable, 300)
        }
    }

    /**
     * 更新UI
     */
    private fun updateUi(songInfo: SongInfo?) {
        // A null argument falls back to the first play-list entry and then to PlayUtils' default
        // song, so the result is never null.
        val shownSongInfo = songInfo ?: StarrySky.with().playList.getOrNull(0) ?: PlayUtils.get().getCalmDownSongInfo()
        // Labels are rewritten only when the song name differs. If the song has no headData, the
        // category and brain-state labels keep the previous song's text.
        if (tv_music_name.text != shownSongInfo.songName) {
            shownSongInfo.headData?.let {
                tv_category.text = it["category"] ?: ""
                tv_bs.text = it["brainstate"] ?: ""
            }
            tv_describe.text = shownSongInfo.description
            tv_music_name.text = shownSongInfo.songName

        }
        this.songInfo = shownSongInfo
        // Refreshes the heart icon for whichever song is now shown.
        presenter?.isUserCollection(shownSongInfo.songId)
        // Previous and next are shown only when the play list holds more than two songs. Example:
        // a list of size 2 hides both buttons.
        if (StarrySky.with().playList.size > 2) {
            iv_next.visibility = View.VISIBLE
        } else {
            iv_next.visibility = View.GONE
        }

        if (StarrySky.with().playList.size > 2) {
            iv_prev.visibility = View.VISIBLE
        } else {
            iv_prev.visibility = View.GONE
        }
        // Draws progress right away instead of waiting for the next timer tick.
        initDurationView()
    }
}
