/*
 * Room data-access interface for the playlist table and its play_list_course_name rows. Each
 * writer comes in a vararg form and a List form. Inserts and updates use REPLACE, so inserting a
 * playlist or course name whose key already exists overwrites that row instead of failing. Reads
 * that return WrapPlaylist are marked @Transaction, so Room runs the query and any further loads
 * it builds for each result inside one transaction, and all of them see one consistent state of
 * the database.
 */
package lanbetra.brainwavestus.db

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update

import lanbetra.brainwavestus.bean.Playlist
import lanbetra.brainwavestus.bean.PlaylistCourseName
import lanbetra.brainwavestus.bean.WrapPlaylist

@Dao
interface PlaylistDao {

    /**
     * REPLACE makes SQLite delete the row holding the conflicting key and then insert the new one,
     * so passing an existing id overwrites the stored playlist.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertPlaylist(vararg data: Playlist)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertPlaylist(data: List<Playlist>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertCourseName(vararg data: PlaylistCourseName)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertCourseName(data: List<PlaylistCourseName>)

    @Update(onConflict = OnConflictStrategy.REPLACE)
    fun updatePlaylist(vararg data: Playlist)

    @Update(onConflict = OnConflictStrategy.REPLACE)
    fun updatePlaylist(data: List<Playlist>)

    @Update(onConflict = OnConflictStrategy.REPLACE)
    fun updateCourseName(vararg data: PlaylistCourseName)

    @Update(onConflict = OnConflictStrategy.REPLACE)
    fun updateCourseName(data: List<PlaylistCourseName>)

    @Delete
    fun deletePlaylist(vararg data: Playlist)

    @Delete
    fun deletePlaylist(data: List<Playlist>)

    /**
     * Clears every playlist row; the course-name table is cleared separately by
     * deleteCourseNameAll.
     */
    @Query("DELETE FROM playlist")
    fun deletePlaylistAll()

    @Query("DELETE FROM playlist WHERE id IN (:ids)")
    fun deletePlaylistByIds(ids: List<Int>)

    @Delete
    fun deleteCourseName(vararg data: PlaylistCourseName)

    @Delete
    fun deleteCourseName(data: List<PlaylistCourseName>)

    @Transaction
    @Query("DELETE FROM play_list_course_name")
    fun deleteCourseNameAll()

    @Transaction
    @Query("DELETE FROM play_list_course_name WHERE id IN (:ids)")
    fun deleteCourseByIds(ids: List<Int>)

    /**
     * The LiveData runs the query again and emits a fresh list after writes to the tables it
     * reads, with the highest id, the newest inserted, first.
     */
    @Transaction
    @Query("SELECT * FROM playlist order by id desc")
    fun queryAllLiveData(): LiveData<MutableList<WrapPlaylist>>

    /**
     * Same ordering as queryAllLiveData, but limited to one user's playlists and returned once.
     */
    @Transaction
    @Query("SELECT * FROM playlist WHERE user_id=:usrId order by id desc")
    fun queryUserWrapPlaylistAll(usrId: Int): MutableList<WrapPlaylist>

    /**
     * Returns the bare Playlist row, or null when no playlist matches both the user and the id.
     */
    @Transaction
    @Query("SELECT * FROM playlist WHERE user_id=:usrId AND id=:playlistId")
    fun queryUserWrapPlaylistById(usrId: Int, playlistId: Int): Playlist?

    @Transaction
    @Query("SELECT * FROM play_list_course_name WHERE playlist_id=:playlistId")
    fun queryCourseById(playlistId: Int): MutableList<PlaylistCourseName>


    /**
     * Every user's playlists, highest id first, read once.
     */
    @Transaction
    @Query("SELECT * FROM playlist order by id desc")
    fun queryAll(): MutableList<WrapPlaylist>

    /**
     * Null when the playlist has no row with that English course name, so a non-null result shows
     * that the course is already in the playlist.
     */
    @Transaction
    @Query("SELECT * FROM play_list_course_name WHERE playlist_id=:playlistId  AND course_english_name=:englishName")
    fun playlistHasCourse(playlistId: Int, englishName: String): PlaylistCourseName?

}
