/*
 * Routes playlist and playlist-course reads and writes to the PlaylistDao from DBUtils, adding no
 * logic of its own. Playlists and their PlaylistCourseName rows each get a parallel set of
 * methods. Every write has two forms: a vararg form that makes one DAO call per item, and a list
 * form that hands the whole list to the DAO in one call.
 */
package lanbetra.brainwavestus.repository

import androidx.lifecycle.LiveData
import lanbetra.brainwavestus.bean.Playlist
import lanbetra.brainwavestus.bean.PlaylistCourseName
import lanbetra.brainwavestus.bean.WrapPlaylist
import lanbetra.brainwavestus.db.DBUtils
import lanbetra.brainwavestus.db.PlaylistDao

class PlaylistRepository
{
    // The DAO is fetched on first use rather than at construction, so creating the repository does
    // not touch DBUtils. Later calls reuse the same DAO.
    private val playlistDao : PlaylistDao by lazy {
        DBUtils.instance.db.playlistDao()
    }

    /**
     * Insert
     */
    fun insertPlaylist(vararg data : Playlist) {
        // Makes one DAO call per element, in argument order. With no arguments nothing is called,
        // and if a call throws, the calls before it are not undone here.
        data.forEach {
            playlistDao.insertPlaylist(it)
        }
    }
    // Passes the list through as a single DAO call, unlike the vararg overload.
    fun insertPlaylist(data: MutableList<Playlist>) {
        playlistDao.insertPlaylist(data)
    }
    fun insertCourseName(vararg data : PlaylistCourseName) {
        data.forEach {
            playlistDao.insertCourseName(it)
        }
    }
    fun insertCourseName(data: MutableList<PlaylistCourseName>) {
        playlistDao.insertCourseName(data)
    }

    /**
     * Query
     */
    fun queryAll(): MutableList<WrapPlaylist> {
        return playlistDao.queryAll()
    }
    // Unlike queryAll, the result is a LiveData that callers observe instead of reading once.
    fun queryAllLiveData(): LiveData<MutableList<WrapPlaylist>> {
        return playlistDao.queryAllLiveData()
    }
    fun queryCourseById(playlistId: Int): MutableList<PlaylistCourseName> {
        return playlistDao.queryCourseById(playlistId)
    }
    // Returns the DAO's nullable result for this playlistId and englishName pair, so callers must
    // handle null.
    fun playlistHasCourse(playlistId: Int, englishName:String): PlaylistCourseName? {
        return playlistDao.playlistHasCourse(playlistId, englishName)
    }
    fun queryUserWrapPlaylistAll(userId: Int): MutableList<WrapPlaylist> {
        return playlistDao.queryUserWrapPlaylistAll(userId)
    }

    // Despite the method name, the result type is a nullable Playlist, not a WrapPlaylist.
    fun queryUserWrapPlaylistById(userId: Int, playlistId: Int): Playlist? {
        return playlistDao.queryUserWrapPlaylistById(userId, playlistId)
    }

    /**
     * Update
     */
    fun updatePlaylist(vararg data : Playlist) {
        data.forEach {
            playlistDao.updatePlaylist(it)
        }
    }

    fun updatePlaylist(data: MutableList<Playlist>) {
        playlistDao.updatePlaylist(data)
    }

    fun updateCourseName(vararg data : PlaylistCourseName) {
        data.forEach {
            playlistDao.updateCourseName(it)
        }
    }

    fun updateCourseName(data: MutableList<PlaylistCourseName>) {
        playlistDao.updateCourseName(data)
    }

    /**
     * Delete
     */

    fun deletePlaylist(vararg data : Playlist) {
        data.forEach {
            playlistDao.deletePlaylist(it)
        }
    }

    fun deletePlaylist(data: MutableList<Playlist>) {
        playlistDao.deletePlaylist(data)
    }

    fun deletePlaylistByIds(ids: MutableList<Int>) {
        playlistDao.deletePlaylistByIds(ids)
    }

    fun deleteCourseName(vararg data : PlaylistCourseName) {
        data.forEach {
            playlistDao.deleteCourseName(it)
        }
    }

    fun deleteCourseName(data: MutableList<PlaylistCourseName>) {
        playlistDao.deleteCourseName(data)
    }

    fun deleteCourseByIds(ids: MutableList<Int>) {
        playlistDao.deleteCourseByIds(ids)
    }

    // Clears playlists only; course-name rows go through deleteCourseNameAll, so clearing both
    // takes both calls.
    fun deletePlaylistAll() {
        playlistDao.deletePlaylistAll()
    }
    fun deleteCourseNameAll() {
        playlistDao.deleteCourseNameAll()
    }

}
