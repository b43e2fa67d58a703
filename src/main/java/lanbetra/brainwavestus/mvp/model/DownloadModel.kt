/*
 * Converts between stored Download rows and player SongInfo objects for the current user.
 * getDownloadSongInfo packs brainstate, category and length into headData, and uploadDownload
 * reads the same three keys back. A key renamed on one side is lost on the way back. Rows are
 * keyed by user id and songId.
 */
package lanbetra.brainwavestus.mvp.model

import com.lzx.basecode.SongInfo

import lanbetra.brainwavestus.bean.Download
import lanbetra.brainwavestus.const_.getMusicPath
import lanbetra.brainwavestus.repository.DownloadRepository
import lanbetra.brainwavestus.utils.getUserInfo

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class DownloadModel {
    private val downloadRepository by lazy { DownloadRepository() }

    suspend fun getDownloadSongInfo(data: List<Download>): MutableList<SongInfo> {
        val songInfoList = mutableListOf<SongInfo>()
        for (download in data) {
            val songInfo = SongInfo()
            val headData = HashMap<String, String>()
            headData["brainstate"] =
                download.brainstate
            // The description is trimmed here, while uploadDownload stores it untrimmed.
            songInfo.description =
                download.description.trim()
            headData["category"] =
                download.category
            headData["length"] =
                download.length
            // The URL is rebuilt from songId through getMusicPath, and the stored songUrl is not
            // used.
            songInfo.songUrl = getMusicPath(download.songId)
            songInfo.songId = download.songId
            songInfo.songName =
                download.songName
            // artist holds the brainstate text, not a performer name.
            songInfo.artist =
                download.brainstate
            songInfo.songCover = download.songCover
            songInfo.headData = headData

            songInfoList.add(songInfo)
        }

        return songInfoList
    }

    suspend fun getUserDownlaod(): List<Download> {
        val userInfo = getUserInfo()
        // With no user info the repository is still queried, with id -1.
        val userId = userInfo?.user_id ?: -1
        return downloadRepository.queryUserDownload(userId)
    }

    fun uploadDownload(songInfo: SongInfo?) {
        if (songInfo == null) return
        GlobalScope.launch {
            val userInfo = getUserInfo()
            val uid = userInfo?.user_id ?: -1
            // Nothing is stored when no user is known.
            if (uid != -1) {
                val download = Download()
                val headData = songInfo.headData
                download.songCover = songInfo.songCover
                // A missing headData map or key is stored as "".
                download.category = headData?.get("category") ?: ""
                download.brainstate = headData?.get("brainstate") ?: ""
                download.description = songInfo.description
                download.songUrl = songInfo.songUrl
                download.songName = songInfo.songName
                download.length = headData?.get("length") ?: ""
                download.userId = uid
                download.songId = songInfo.songId
                // Deleting before inserting leaves one row per user and song, so downloading a
                // song again replaces the row.
                downloadRepository.deleteUserDownloadBySongId(uid, songInfo.songId)
                downloadRepository.insert(download)
            }
        }
    }
}
