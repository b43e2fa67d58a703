/*
 * Turns the signed-in user's stored recently-played rows into SongInfo objects for playback, and
 * records newly played songs back into the store. The reads and the write all find the user
 * through getUserInfo and fall back to id -1 when there is none. The reads still query with -1,
 * while uploadRecentlyPlayed skips the write. Fields that SongInfo lacks (brainstate, category,
 * length, isFree) travel in its headData map, and uploadRecentlyPlayed reads the same keys back,
 * so a song loaded here can be recorded again without losing them.
 */
package lanbetra.brainwavestus.mvp.model

import com.lzx.basecode.SongInfo
import lanbetra.brainwavestus.bean.RecentlyPlayed
import lanbetra.brainwavestus.bean.UserInfo
import lanbetra.brainwavestus.const_.getMusicPath
import lanbetra.brainwavestus.repository.RecentlyPlayedRepository
import lanbetra.brainwavestus.utils.getCurrentTime
import lanbetra.brainwavestus.utils.getUserInfo
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class RecentlyPlayedModel {
    /**
     * Created on first use and shared by all three methods.
     */
    private val recentlyPlayedRepository: RecentlyPlayedRepository by lazy {
        RecentlyPlayedRepository()
    }

    suspend fun getRecentlyPlayedSongInfo(): List<SongInfo> {
        val list = java.util.ArrayList<SongInfo>()
        val info: UserInfo? = getUserInfo()
        val userId = info?.user_id ?: -1
        recentlyPlayedRepository.queryUserRecentlyPlayed(userId).forEach {
            val songInfo = SongInfo()
            val headData = HashMap<String, String>()
            headData["brainstate"] = it.brainstate
            songInfo.description = it.description.trim()
            headData["category"] = it.category
            headData["length"] = it.length
            headData["isFree"] = it.isFree
            // The URL is rebuilt from songId rather than taken from the stored songUrl.
            songInfo.songUrl = getMusicPath(it.songId)
            songInfo.songId = it.songId
            songInfo.songName = it.songName

            // brainstate is copied into artist as well as into headData, so it can be read from
            // either place.
            songInfo.artist = it.brainstate
            songInfo.songCover = it.songCover
            songInfo.headData = headData
            list.add(songInfo)
        }
        return list
    }

    suspend fun getUserRecentlyPlayed(): List<RecentlyPlayed> {
        val info: UserInfo? = getUserInfo()
        val userId = info?.user_id ?: -1
        return recentlyPlayedRepository.queryUserRecentlyPlayed(userId)
    }

    fun uploadRecentlyPlayed(songInfo: SongInfo) {
        // Runs detached in GlobalScope, so the caller returns at once and never learns whether the
        // write succeeded.
        GlobalScope.launch {
            val info: UserInfo? = getUserInfo()
            val userId = info?.user_id ?: -1
            // With no signed-in user, nothing is recorded.
            if (userId != -1) {
                val currentTime = getCurrentTime()
                val headData: HashMap<String, String>? =
                    songInfo.headData
                val play = RecentlyPlayed()
                play.createTime = currentTime
                play.songCover = songInfo.songCover
                // A song with no headData, or without this key, gets an empty string, so the
                // stored field is never null.
                play.category = headData?.get("category") ?: ""
                play.brainstate = headData?.get("brainstate") ?: ""
                play.description = songInfo.description
                play.songUrl = songInfo.songUrl
                play.songName = songInfo.songName
                play.length =headData?.get("length") ?: ""
                play.userId = userId
                play.songId = songInfo.songId
                // headData built by getRecentlyPlayedSongInfo carries the stored "isFree", so a
                // replayed entry keeps it.
                play.isFree = headData?.get("isFree") ?: "false"
                // Deleting the user's existing row for this songId before inserting keeps one
                // entry per song, carrying the new createTime; playing a song twice leaves one
                // row, not two.
                recentlyPlayedRepository.deleteUserRecentlyPlayedBySongId(userId, songInfo.songId)
                recentlyPlayedRepository.insert(play)
            }
        }
    }
}
