/*
 * Wraps the StarrySky player in a process-wide singleton that builds SongInfo queues, starts or
 * toggles playback, and reports player state to the rest of the app. init must run first, because
 * it stores the application context that later steps read and configures StarrySky.
 * addPlayerEventListener then registers this object, so onPlaybackStageChange receives every stage
 * change. On each stage change it posts a playing flag to PlayStatusLivData and holds a wake lock
 * and a Wi-Fi lock only while PLAYING. The start methods load or build SongInfo objects, check
 * isPlaySong, and then call the player on the main dispatcher, while startTiming and cancelTiming
 * share one countdown that is forwarded to an optional TimingListener.
 */
package lanbetra.brainwavestus.utils.video

import android.app.Application
import android.content.Context
import android.net.wifi.WifiManager
import android.os.PowerManager
import android.util.Log

import com.lzx.basecode.SongInfo
import com.lzx.starrysky.OnPlayerEventListener
import com.lzx.starrysky.StarrySky
import com.lzx.starrysky.StarrySkyConfig
import com.lzx.starrysky.playback.PlaybackStage

import lanbetra.brainwavestus.R
import lanbetra.brainwavestus.bean.FreeProduct
import lanbetra.brainwavestus.bean.Product
import lanbetra.brainwavestus.bean.ProductSubCat
import lanbetra.brainwavestus.const_.getImagePath
import lanbetra.brainwavestus.const_.getMusicPath
import lanbetra.brainwavestus.listener.TimingListener
import lanbetra.brainwavestus.mvp.model.CollectionModel
import lanbetra.brainwavestus.mvp.model.PlaylistCourseModel
import lanbetra.brainwavestus.mvp.model.RecentlyPlayedModel
import lanbetra.brainwavestus.utils.TimerTaskManager
import lanbetra.brainwavestus.utils.ToastUtils
import lanbetra.brainwavestus.utils.TusSp
import lanbetra.brainwavestus.utils.isBnSession
import lanbetra.brainwavestus.utils.isPlaySong
import lanbetra.brainwavestus.utils.jumpMainActivity
import lanbetra.brainwavestus.utils.tcaPlayer
import lanbetra.brainwavestus.viewmodel.PlayStatusLivData

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class PlayUtils private constructor(): OnPlayerEventListener {
    companion object {
        @Volatile
        private var isInitializing: Boolean = false
        @Volatile
        private var mPlayUtils: PlayUtils? = null

        @JvmStatic
        fun get(): PlayUtils {
            // Double-checked locking: the unlocked null check skips the lock once the instance
            // exists, and the second check inside the lock stops two threads from each building an
            // instance.
            if (mPlayUtils == null) {
                synchronized(PlayUtils::class.java) {
                    if (mPlayUtils == null) {
                        checkAndInitializeStarrySky()
                    }
                }
            }
            return mPlayUtils!!
        }

        /**
         * Runs only under the class lock, and JVM monitors are reentrant, so the flag can only
         * already be set if the same thread re-enters get() while the constructor is still
         * running; that case throws instead of recursing.
         */
        private fun checkAndInitializeStarrySky() {
            if (isInitializing) {
                throw IllegalStateException("checkAndInitializeStarrySky")
            }
            isInitializing = true
            try {
                mPlayUtils = PlayUtils()
            } catch (e: Exception) {
                e.printStackTrace()
            } finally {
                isInitializing = false
            }
        }

        /**
         * Drops the singleton reference and resets the flag, so the next get() builds a fresh
         * PlayUtils that needs init again before its context is usable.
         */
        fun release() {
            isInitializing = false
            mPlayUtils?.let { litePlayer ->
                mPlayUtils = null
            }
        }
    }

    /**
     * Set only by init; any method that reads it before init runs throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var context: Context
    /**
     * Read at each callback instead of being captured, so replacing it with setTimingListener
     * redirects a countdown that is already running.
     */
    private var timingListener: TimingListener? = null
    private var wakeLock: PowerManager.WakeLock? = null
    /**
     * One TimerTaskManager per instance, created on first use by startTiming or cancelTiming.
     */
    private val mTimerTask: TimerTaskManager by lazy {
        TimerTaskManager()
    }
    private var wifiLock: WifiManager.WifiLock? = null
    /**
     * Also used as the key under which this listener is added and later removed from StarrySky.
     */
    private val TAG = "PlayUtils"

    /**
     * When the SP_REPEAT_MODEL_ONE preference is set, isLoop is ignored and mode 200 with true is
     * used. Otherwise mode 100 takes isLoop, so initRepeatMode(true) with the flag off gives
     * setRepeatMode(100, true).
     */
    internal fun initRepeatMode(isLoop: Boolean){
        if(!TusSp.getTusSp().getBooleanValue("SP_REPEAT_MODEL_ONE", false)){
            StarrySky.with().setRepeatMode(100, isLoop)
        } else {
            StarrySky.with().setRepeatMode(200, true)
        }
    }


    /**
     * Called on every PLAYING stage. Each lock is created once and then reused, and any failure,
     * such as a missing system service, is swallowed so playback continues without the lock.
     */
    private fun powerAcquire() {
        try {
            val pLock =
                wakeLock ?: (context.getSystemService(Context.POWER_SERVICE) as PowerManager)
                    .newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "Now::PlayerPowerLock")
                    .also {
                        // Not reference-counted, so repeated acquire() calls on successive PLAYING
                        // stages are undone by the single release() in powerRelease.
                        it.setReferenceCounted(false)
                        wakeLock = it
                    }

            pLock.acquire()
            val wiFiLock =
                wifiLock ?: (context.getSystemService(Context.WIFI_SERVICE) as WifiManager)
                    .createWifiLock(WifiManager.WIFI_MODE_FULL_HIGH_PERF, "Now::PlayerWifiLock")
                    .also {
                        // Not reference-counted either, for the same single release().
                        it.setReferenceCounted(false)
                        wifiLock = it
                    }
            wiFiLock.acquire()
        } catch (_: Exception) {
        }
    }


    /**
     * The isHeld checks make this a no-op when a stopping stage arrives with nothing held, for
     * example an IDEA stage that follows STOP.
     */
    private fun powerRelease() {
        try {
            wakeLock?.let {
                if (it.isHeld) {
                    it.release()
                }
            }

            wifiLock?.let {
                if (it.isHeld) {
                    it.release()
                }
            }
        } catch (_: Exception) {
        }
    }
    /**
     * Same effect as initRepeatMode(false): with the flag off the mode becomes 100 with false, and
     * with it on the mode becomes 200 with true.
     */
    fun addPlayerEventListener(){
        StarrySky.with().addPlayerEventListener(this, TAG)
        if(TusSp.getTusSp().getBooleanValue("SP_REPEAT_MODEL_ONE", false)){
            StarrySky.with().setRepeatMode(200, true)
        } else{
            StarrySky.with().setRepeatMode(100, false)
        }
    }

    /**
     * Stops the countdown first so no onTick or onFinish reaches the listener after its
     * cancelTiming.
     */
    fun cancelTiming() {
        mTimerTask.cancelCountDownTask()
        timingListener?.cancelTiming()
    }

    /**
     * Builds the fallback track from a bundled asset. It fills the same headData keys (category,
     * brainstate, length) as the other SongInfo builders here, and uses the brainstate string as
     * the artist.
     */
    fun getCalmDownSongInfo(): SongInfo{
        val headData = HashMap<String, String>()
        val songInfo = SongInfo()

        songInfo.songUrl = "file:///android_asset/calmdown.ogg"
        songInfo.songId = "Calm Down"
        headData["category"] = context.getString(R.string.free_session_category)
        songInfo.songCover = getImagePath(context.getString(R.string.free_session_subcat_img))
        headData["brainstate"] = context.getString(R.string.free_session_brainstate)
        headData["length"] = context.getString(R.string.free_session_length)
        songInfo.description = context.getString(R.string.free_session_description)
        songInfo.artist  = context.getString(R.string.free_session_brainstate)
        songInfo.songName = context.getString(R.string.free_session_name)
        songInfo.headData = headData

        return songInfo
    }

    /**
     * Keeps the Application as context, so the stored reference outlives any activity. The player
     * is configured with notifications on and RequestSongInfoInterceptor added to the request
     * chain.
     */
    fun init(application: Application) {
        this.context = application
        StarrySky.init(
            application, StarrySkyConfig().newBuilder()
                .isOpenNotification(true)
                .addInterceptor(RequestSongInfoInterceptor())
                .build())
    }

    /**
     * Unregisters by TAG, matching the key used in addPlayerEventListener.
     */
    fun onDestroy() {
        if (timingListener != null) {
            timingListener = null
        }
        StarrySky.with().removePlayerEventListener(TAG)
    }

    /**
     * Uses postValue because this callback is not guaranteed to run on the main thread, and
     * LiveData.postValue accepts any thread.
     */
    override fun onPlaybackStageChange(stage: PlaybackStage) {
        when (stage.stage) {
            PlaybackStage.BUFFERING -> {
                PlayStatusLivData.instance.postValue(false)
            }
            PlaybackStage.IDEA-> {
                powerRelease()
                PlayStatusLivData.instance.postValue(false)
            }
            PlaybackStage.ERROR-> {
                powerRelease()
                Log.e(TAG, "onError")
                Log.e(TAG, "onError:" + stage.errorMsg)
                PlayStatusLivData.instance.postValue(false)
                // A stage whose errorMsg is exactly "not permissions" is logged and flagged but
                // shows no toast; every other error message shows play_error_hint.
                if (!stage.errorMsg.equals("not permissions")) {
                    ToastUtils.showLongToast(
                        context,
                        context.getString(R.string.play_error_hint)
                    )
                }
            }
            PlaybackStage.PAUSE, PlaybackStage.STOP -> {
                powerRelease()
                PlayStatusLivData.instance.postValue(false)
            }
            PlaybackStage.PLAYING -> {
                powerAcquire()
                PlayStatusLivData.instance.postValue(true)

                // The permission check runs after playback has already started. A failed check
                // pauses the player, and the resulting PAUSE stage releases the locks and posts
                // false.
                GlobalScope.launch(Dispatchers.Main) {
                    // When songInfo is null the empty id is what isPlaySong checks.
                    val songId: String = stage.songInfo?.songId ?: ""
                    val hasPermission = isPlaySong(context, songId)
                    if (!hasPermission) {
                        StarrySky.with().pauseMusic()
                    }
                    val data: String = stage.songInfo?.songName ?: ""
                    context.tcaPlayer(data)
                }
            }
        }

    }

    /*
    * 准备最近播放的歌曲，没有则准备礼包歌曲
    * */
    fun setFreeSong(context: Context){
        // Runs on the default dispatcher and only prepares the queue without playing. The first
        // recently played entry wins; with an empty history the bundled calm-down track is used.
        GlobalScope.launch {
            val recentlyPlayedList = RecentlyPlayedModel().getRecentlyPlayedSongInfo()
            val songInfo = if (recentlyPlayedList.size>0) recentlyPlayedList[0]
                            else getCalmDownSongInfo()

            StarrySky.with().addSongInfo(songInfo)
            StarrySky.with().prepare()
            // Uses the context parameter, while getCalmDownSongInfo reads the stored application
            // context.
            context.tcaPlayer(songInfo.songName)
            initRepeatMode(false)
        }
    }


    fun setTimingListener(timingListener: TimingListener?) {
        this.timingListener = timingListener
    }

    /*
    * 根据收藏列表位置开启播放
    * */
    fun startFavouritePlaylist(context: Context, position: Int, isJump: Boolean = true){
        GlobalScope.launch {
            val data = CollectionModel().getCollectionPlaylist()
            // Returns silently when position is at or past the end, e.g. position 3 on a 3-item
            // list.
            if (position >= data.size) return@launch
            // The queue is replaced before the permission check, so a refused song still leaves
            // the new list loaded.
            StarrySky.with().updatePlayList(data)
            val englishName = data[position].songId
            if (!isPlaySong(context, englishName)) return@launch
            context.tcaPlayer(data[position].songName)

            launch(Dispatchers.Main) {
                // Toggle logic: tapping the current song while it plays pauses it, and tapping it
                // while paused resumes it. Only a different song jumps to the main activity, and
                // only when isJump is true.
                if (StarrySky.with().isCurrMusicIsPlayingMusic(data[position].songId)) {
                    if (StarrySky.with().isCurrMusicIsPlaying(data[position].songId)) {
                        StarrySky.with().pauseMusic()
                    } else {
                        StarrySky.with().playMusic(data, position)
                    }
                } else {
                    StarrySky.with().playMusic(data, position)
                    if(isJump) jumpMainActivity(context, 1)
                }
                initRepeatMode(true)
            }
        }
    }

    /*
    * 根据数据库播放列表表开启播放
    * */
    fun startPlaylist(context: Context, playlistId: Int, position: Int, isJump: Boolean = true){
        // Loads the playlist rows off the main thread, then repeats the same replace-check-toggle
        // sequence as startFavouritePlaylist.
        GlobalScope.launch {
            val songInfos = PlaylistCourseModel().getSongInfoByPlaylistId(playlistId)
            if (position >= songInfos.size) return@launch
            GlobalScope.launch {
                StarrySky.with().updatePlayList(songInfos)
                val englishName = songInfos[position].songId
                // Returns from the inner launch only; the outer coroutine has nothing left to do.
                if (!isPlaySong(context, englishName)) return@launch
                context.tcaPlayer(songInfos[position].songName)
                launch(Dispatchers.Main) {
                    if (StarrySky.with().isCurrMusicIsPlayingMusic(songInfos[position].songId)) {
                        if (StarrySky.with().isCurrMusicIsPlaying(songInfos[position].songId)) {
                            StarrySky.with().pauseMusic()
                        } else {
                            StarrySky.with().playMusic(songInfos, position)
                        }
                    } else {
                        StarrySky.with().playMusic(songInfos, position)
                        if(isJump) jumpMainActivity(context, 1)
                    }
                    initRepeatMode(true)
                }
            }
        }
    }


    /**
     * Cancels any running countdown before starting, so at most one countdown drives the listener.
     * onStart fires before the old countdown is cancelled.
     */
    fun startTiming(millisInFuture: Long) {
        timingListener?.onStart()
        mTimerTask.cancelCountDownTask()
        mTimerTask.startCountDownTask(millisInFuture, object : TimerTaskManager.OnCountDownFinishListener {

            override fun onFinish() {
                timingListener?.onFinish()
            }

            override fun onTick(millisUntilFinished: Long) {
                timingListener?.onTick(millisUntilFinished)
            }
        })

    }
    /*
    * 根据传入播放列表开启播放
    * */
    fun startPlaylist(
        context: Context,
        playlist: List<SongInfo>,
        position: Int,
        isJump: Boolean = true
    ){
        // Checked synchronously, so an out-of-range position returns before any coroutine or
        // player change.
        if (position >= playlist.size) return
        GlobalScope.launch {
            StarrySky.with().updatePlayList(playlist)
            val englishName = playlist[position].songId
            if (!isPlaySong(context, englishName)) return@launch
            context.tcaPlayer(playlist[position].songName)
            launch(Dispatchers.Main) {
                if (StarrySky.with().isCurrMusicIsPlayingMusic(playlist[position].songId)) {
                    if (StarrySky.with().isCurrMusicIsPlaying(playlist[position].songId)) {
                        StarrySky.with().pauseMusic()
                    } else {
                        StarrySky.with().playMusic(playlist, position)
                    }
                } else {
                    StarrySky.with().playMusic(playlist, position)
                    if(isJump) jumpMainActivity(context, 1)
                }
                initRepeatMode(true)
            }
        }
    }

    /*
    * 开启单首播放
    * */
    fun startPlaySingle(
        context: Context, englishName: String,
        product: Product,
        subCat: ProductSubCat?
    ) {
        val songInfo = SongInfo()

        // A null subCat gives an empty image name and an empty category.
        val versionSubcatImg = subCat?.version_subcat_img?: ""
        val path = getImagePath(versionSubcatImg)

        val headData = HashMap<String, String>()
        headData["brainstate"] = product.brainstate
        songInfo.description = product.description.trim()
        headData["category"] = subCat?.name?: ""
        headData["length"] = product.length
        songInfo.songUrl = getMusicPath(englishName)
        songInfo.songId = englishName
        // isBnSession ids get the "(Bi)" suffix in the displayed name, e.g. a product named
        // "Focus" becomes "Focus(Bi)".
        songInfo.songName = if(isBnSession(englishName)){
            product.name +"(Bi)"
        }else product.name

        songInfo.artist = product.brainstate
        songInfo.songCover = path
        songInfo.headData = headData
        // The name is passed to tcaPlayer before the permission check, so it runs even when
        // playback is refused.
        context.tcaPlayer(songInfo.songName)

        GlobalScope.launch {
            if (!isPlaySong(context, englishName)) return@launch
            launch(Dispatchers.Main) {
                // Clearing first makes this song the only queue entry instead of adding it to the
                // current list.
                StarrySky.with().clearPlayList()
                StarrySky.with().playMusicByInfo(songInfo)
                StarrySky.with().setRepeatMode(100, true)
                // initRepeatMode runs after the fixed call, so the final mode is 100 with false,
                // or 200 with true when the preference is set.
                initRepeatMode(false)
                jumpMainActivity(context, 1)
            }
        }
    }

    /*
    * 开启礼包歌曲播放
    * */
    fun startPlayFreeProduct(context: Context, data: FreeProduct) {
        val songInfo = SongInfo()
        val path = getImagePath(data.version_subcat_img)

        val headData = HashMap<String, String>()
        headData["brainstate"] = data.brainstate
        songInfo.description = data.description.trim()
        // Unlike startPlaySingle, the category header holds the product's own name, because
        // FreeProduct carries no separate subcategory.
        headData["category"] = data.name
        headData["length"] = data.length
        songInfo.songUrl = getMusicPath(data.englishname)
        songInfo.songId = data.englishname
        songInfo.songName = data.name
        songInfo.artist = data.brainstate
        songInfo.songCover = path
        songInfo.headData = headData
        context.tcaPlayer(data.name)

        GlobalScope.launch {
            val englishName: String = data.englishname
            if (!isPlaySong(context, englishName)) return@launch
            launch(Dispatchers.Main) {
                StarrySky.with().clearPlayList()
                StarrySky.with().playMusicByInfo(songInfo)
                // No preference check here, so free products always end with mode 100 and true,
                // even when SP_REPEAT_MODEL_ONE is set.
                StarrySky.with().setRepeatMode(100, true)

                jumpMainActivity(context, 1)
            }
        }
    }

}
