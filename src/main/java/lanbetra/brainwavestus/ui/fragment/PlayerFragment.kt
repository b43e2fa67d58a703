/*
 * Shows the state of the StarrySky player and passes taps on its controls back to it. initView
 * registers the fragment as a player event listener and fills in the current song. After that,
 * onPlaybackStageChange maps each playback stage to the loader, the play/pause icon, the song name
 * and a download hint. initListeners connects the buttons and gives PlayUtils a timing listener
 * that updates the countdown label and saves and restores the loop flag. onDestroyView undoes the
 * registrations and timers that still point at the view.
 */
package lanbetra.brainwavestus.ui.fragment

import android.content.Intent
import android.os.CountDownTimer
import android.os.Handler
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.lanbetra.baselibrary.mvp.BaseMvpFragment
import com.lzx.basecode.SongInfo
import com.lzx.starrysky.OnPlayerEventListener
import com.lzx.starrysky.StarrySky
import com.lzx.starrysky.playback.PlaybackStage
import com.lzx.starrysky.utils.SpUtil
import com.wang.avi.AVLoadingIndicatorView

import lanbetra.brainwavestus.R
import lanbetra.brainwavestus.const_.getMusicPath
import lanbetra.brainwavestus.listener.TimingListener
import lanbetra.brainwavestus.mvp.model.RecentlyPlayedModel
import lanbetra.brainwavestus.mvp.presenter.PlayerFragmentPresenter
import lanbetra.brainwavestus.mvp.view.PlayerFragmentView
import lanbetra.brainwavestus.ui.activity.PlayerDetailActivity
import lanbetra.brainwavestus.ui.dialog.TimingDialog
import lanbetra.brainwavestus.utils.AppExitUtils
import lanbetra.brainwavestus.utils.LanguageUtil
import lanbetra.brainwavestus.utils.formatTime
import lanbetra.brainwavestus.utils.isPlaySong
import lanbetra.brainwavestus.utils.video.PlayUtils
import lanbetra.brainwavestus.utils.video.VideoCacheUtils

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class PlayerFragment : BaseMvpFragment<PlayerFragmentView, PlayerFragmentPresenter>(), OnPlayerEventListener {
    /**
     * Runs for 6 s with 1 s ticks. Each tick makes the download hint visible if it is not already,
     * and onFinish hides it again. The result is a hint of roughly six seconds each time
     * isDownload starts the timer. Both callbacks use view!!, so onDestroyView cancels the timer.
     */
    private val countDownTimer by lazy {
        object : CountDownTimer(6000, 1000) {
            override fun onFinish() {
                view!!.findViewById<TextView>(R.id.download_success_hint).visibility = View.GONE
            }

            override fun onTick(millisUntilFinished: Long) {
                if (view!!.findViewById<TextView>(R.id.download_success_hint).visibility != View.VISIBLE)
                    view!!.findViewById<TextView>(R.id.download_success_hint).visibility = View.VISIBLE
            }
        }
    }

    override fun createPresenter(): PlayerFragmentPresenter {
        return PlayerFragmentPresenter()
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_player
    }

    /**
     * Any exception is swallowed, including the IllegalStateException that requireView throws once
     * the view is gone, so a late stage change leaves the icon alone.
     */
    private fun changePlayStatusImage(isPlaying: Boolean) {
        try {
            if (isPlaying) {
                requireView()?.let {
                    requireView().findViewById<ImageView>(R.id.iv_player_status).setImageResource(R.drawable.icon_video_playing)
                }
            } else {
                requireView()?.let {
                    requireView().findViewById<ImageView>(R.id.iv_player_status).setImageResource(R.drawable.icon_video_pause)
                }
            }
        } catch (e: Exception) {
        }

    }

    private fun getCurrentPlaySongInfo(): SongInfo? {
        var songInfo = StarrySky.with().nowPlayingSongInfo
        val songInfoFirst = StarrySky.with().getPlayList().getOrNull(0)
        if (songInfo == null || !TextUtils.isEmpty(songInfo.getSongName())) {
            if (songInfoFirst != null && TextUtils.isEmpty(songInfoFirst.getSongName())) {
                songInfo = songInfoFirst
            } else {
                songInfo = PlayUtils.get().getCalmDownSongInfo()
            }
        }
        return songInfo
    }

    /**
     * Created on first use and then reused for every cache check in isDownload.
     */
    private val newProxy by lazy {
        return@lazy VideoCacheUtils.instance.newProxy()
    }

    /**
     * The hint only appears when the song's music path is already cached by the proxy and the
     * request language is "en_US"; in every other case nothing is shown.
     */
    private fun isDownload(songInfo: SongInfo) {
        val music_path = getMusicPath(songInfo.getSongId())
        if (newProxy.isCached(music_path) && LanguageUtil.getHttpPostLanguage() == "en_US") {
            countDownTimer.start()
        }
    }


    /**
     * Stages are matched by their string names, and any other name is ignored. IDEA only acts when
     * the stage carries a song, so an idle stage without one leaves the UI unchanged.
     */
    override fun onPlaybackStageChange(stage: PlaybackStage) {
        when (stage.getStage()) {
            "IDEA" -> {
                //音频未播放
                val songInfo = stage.getSongInfo()
                if (songInfo != null) {
                    isDownload(songInfo)
                    isLoading(false)
                    changePlayStatusImage(false)
                }
            }
            "BUFFERING" -> {
                //音频缓冲中
                isLoading(true)
            }
            "PLAYING" -> {
                //音频播放中
                val songInfo = stage.getSongInfo()
                if (songInfo != null) {
                    isDownload(songInfo)
                }
                isLoading(false)
                changePlayStatusImage(true)
                // Runs even when songInfo is null, because updateUi falls back to the first play
                // list entry and then to the calm-down song.
                updateUi(songInfo)
            }
            "PAUSE" -> {
                //音频已暂停
                isLoading(false)
                changePlayStatusImage(false)
            }
            "ERROR" -> {
                isLoading(false)
                changePlayStatusImage(false)
            }
        }
    }

    /**
     * Ends a loading phase by hiding the spinner and showing the status icon again. It has no
     * guard for a missing view, which is why onDestroyView removes it from the handler.
     */
    private val runnable by lazy {
        Runnable {
            requireView()?.let {
                requireView().findViewById<AVLoadingIndicatorView>(R.id.loading_view).visibility = View.GONE
                requireView().findViewById<ImageView>(R.id.iv_player_status).visibility = View.VISIBLE
            }
        }
    }

    /**
     * Handler() binds to the looper of whichever thread first touches this lazy value.
     */
    private val handler by lazy {
        return@lazy Handler()
    }
    private fun isLoading(isLoading: Boolean) {
        if (isLoading) {
            // A hide still pending from an earlier pause must not hide the loader while buffering.
            handler.removeCallbacks(runnable)
            requireView()?.let {
                requireView().findViewById<AVLoadingIndicatorView>(R.id.loading_view).visibility = View.VISIBLE
                requireView().findViewById<ImageView>(R.id.iv_player_status).visibility = View.INVISIBLE
            }
        } else {
            // Showing the loader happens at once, but hiding it waits 300 ms. Every call posts the
            // same runnable instance; onDestroyView removes it.
            handler.postDelayed(runnable, 300)
        }
    }

    override fun onFailure() {
    }

    override fun onError(errorCode: Int, errorMsg: String) {
    }

    override fun initView2() {
    }

    override fun initView() {
        super.initView()
        // Registered under the tag "PlayerFragment"; onDestroyView removes it.
        StarrySky.with().addPlayerEventListener(this, "PlayerFragment")
        // Fallback order: the song now playing, then the first play list entry, then the calm-down
        // song.
        var songInfo = StarrySky.with().nowPlayingSongInfo
        if (songInfo == null) {
            songInfo = StarrySky.with().getPlayList().getOrNull(0)
        }
        if (songInfo == null) songInfo = PlayUtils.get().getCalmDownSongInfo()
        // Draws the hint and the name before any playback stage arrives, so the screen is filled
        // even while the player is idle.
        isDownload(songInfo)
        updateUi(songInfo)
    }

    /**
     * Drops what still points at the view: the player and timing listeners (initView and
     * initListeners set them again with the next view), the hint timer and a pending loader hide.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        StarrySky.with().removePlayerEventListener("PlayerFragment")
        PlayUtils.get().setTimingListener(null)
        countDownTimer.cancel()
        handler.removeCallbacks(runnable)
    }

    /**
     * Holds the loop flag that was in force when a timing run started. Only the timing listener's
     * onStart writes it, and cancelTiming and onFinish restore it.
     */
    private var isLoop: Boolean = false


    /**
     * Every call records the song as recently played, so each PLAYING stage uploads again. The
     * name is only rewritten when it differs from the text already shown.
     */
    private fun updateUi(data: SongInfo?) {
        var songInfo = data
        if (songInfo == null) songInfo = StarrySky.with().getPlayList().getOrNull(0)
        if (songInfo == null) songInfo = PlayUtils.get().getCalmDownSongInfo()
        RecentlyPlayedModel().uploadRecentlyPlayed(songInfo)
        if (requireView().findViewById<TextView>(R.id.tv_music_name).text != songInfo.getSongName()) {
            requireView().findViewById<TextView>(R.id.tv_music_name).text = songInfo.getSongName()
        }
        // Next and previous need more than two entries: with two entries both buttons are hidden,
        // and with three both are shown.
        if (StarrySky.with().getPlayList().size > 2) {
            requireView().findViewById<ImageView>(R.id.iv_player_next).visibility = View.VISIBLE
        } else {
            requireView().findViewById<ImageView>(R.id.iv_player_next).visibility = View.GONE
        }
        if (StarrySky.with().getPlayList().size > 2) {
            requireView().findViewById<ImageView>(R.id.iv_player_prev).visibility = View.VISIBLE
        } else {
            requireView().findViewById<ImageView>(R.id.iv_player_prev).visibility = View.GONE
        }
    }

    /**
     * The fragment is the click listener for all five views, and mClick dispatches on their ids.
     * This must run again for each new view, because onDestroyView clears the timing listener set
     * here.
     */
    override fun initListeners() {
        requireView().findViewById<ImageView>(R.id.iv_player_next).setOnClickListener(this)
        requireView().findViewById<ImageView>(R.id.iv_player_prev).setOnClickListener(this)
        requireView().findViewById<ImageView>(R.id.iv_video_detail).setOnClickListener(this)
        requireView().findViewById<TextView>(R.id.tv_timing).setOnClickListener(this)
        requireView().findViewById<ImageView>(R.id.iv_player_status).setOnClickListener(this)
        PlayUtils.get().setTimingListener(object : TimingListener {
            override fun onTick(millisUntilFinished: Long) {
                requireView().findViewById<TextView>(R.id.tv_timing).text = formatTime(millisUntilFinished)
            }

            override fun onFinish() {
                StarrySky.with().stopMusic()
                // Stores -2 under TIMING_TIME before the label is reset, so the saved timer value
                // no longer reflects the finished run.
                SpUtil.getInstance().putInt("TIMING_TIME", -2)
                requireView().findViewById<TextView>(R.id.tv_timing).text = getString(R.string.timer_off)
                // The app is only closed when the user turned on TIMING_EXIT_APP; otherwise
                // playback just stops.
                if (SpUtil.getInstance().getBoolean("TIMING_EXIT_APP"))
                    AppExitUtils.appExit(context!!)
                // For repeat mode 100, the loop flag saved in onStart is put back so the timer's
                // forced looping does not outlive it.
                if (StarrySky.with().repeatMode.repeatMode == 100) {
                    StarrySky.with().setRepeatMode(100, isLoop)
                }
            }

            // Saves the current loop flag first, then turns looping on for repeat mode 100, so
            // playback keeps repeating until the timer ends it. The order matters, because saving
            // afterwards would record true.
            override fun onStart() {
                var repeatMode = StarrySky.with().repeatMode
                isLoop = repeatMode.isLoop
                if (repeatMode.repeatMode == 100) {
                    StarrySky.with().setRepeatMode(100, true)
                }
            }

            // Resets the label and restores the loop flag as onFinish does, but leaves the music
            // playing.
            override fun cancelTiming() {
                requireView().findViewById<TextView>(R.id.tv_timing).text = getString(R.string.timer_off)
                if (StarrySky.with().repeatMode.repeatMode == 100) {
                    StarrySky.with().setRepeatMode(100, isLoop)
                }
            }

        })
    }

    override fun mClick(v: View?) {
        when (v?.id) {
            R.id.iv_player_next -> StarrySky.with().skipToNext()
            R.id.iv_player_prev -> StarrySky.with().skipToPrevious()
            R.id.iv_player_status -> {
                // Runs on the main thread, so the player calls and the isPlaySong check happen
                // there.
                GlobalScope.launch(Dispatchers.Main) {
                    // When isPlaySong rejects the current song id, the tap only ever pauses.
                    // Otherwise it toggles: playing pauses, paused restores, and any other state
                    // stops and restarts the now playing song. If there is no such song, nothing
                    // happens.
                    if (!isPlaySong(context!!, StarrySky.with().nowPlayingSongId)) {
                        StarrySky.with().pauseMusic()
                    } else {
                        if (!StarrySky.with().isPlaying) {
                            if (StarrySky.with().isPaused) {
                                StarrySky.with().restoreMusic()
                            } else {
                                val songInfo = StarrySky.with().nowPlayingSongInfo
                                if (songInfo != null) {
                                    StarrySky.with().stopMusic()
                                    StarrySky.with().playMusicByInfo(songInfo)
                                }
                            }
                        } else {
                            StarrySky.with().pauseMusic()
                        }
                    }
                }
            }
            R.id.iv_video_detail -> {
                startActivity(Intent(context, PlayerDetailActivity::class.java))
                // Slides the detail screen in from the top; the 0 means this screen gets no exit
                // animation.
                activity?.overridePendingTransition(R.anim.slide_in_top, 0)

            }
            R.id.tv_timing -> {
                // context!! throws if the fragment is no longer attached when the tap is handled.
                TimingDialog(context!!).show()
            }
        }
    }

}
