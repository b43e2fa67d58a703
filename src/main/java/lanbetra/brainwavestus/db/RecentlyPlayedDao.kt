/*
 * Room access for recently_played, which holds per-user entries for songs. Writes use REPLACE, so
 * a row whose key already exists is overwritten. Reads and targeted deletes filter by userId,
 * while deleteAll spans every user. queryUserRecentlyPlayed returns one user's entries with the
 * largest createTime first.
 */
package lanbetra.brainwavestus.db

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update

import lanbetra.brainwavestus.bean.RecentlyPlayed

@Dao
interface RecentlyPlayedDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(vararg data: RecentlyPlayed)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(data: List<RecentlyPlayed>)

    @Update(onConflict = OnConflictStrategy.REPLACE)
    fun update(vararg data: RecentlyPlayed)

    @Update(onConflict = OnConflictStrategy.REPLACE)
    fun update(data: List<RecentlyPlayed>)

    @Query("DELETE FROM recently_played")
    @Transaction
    fun deleteAll()

    /**
     * Removes every row for this user and song pair, while other users' rows for the same song
     * stay.
     */
    @Query("DELETE FROM recently_played WHERE userId=:userId AND songId=:songId")
    @Transaction
    fun deleteUserRecentlyPlayedBySongId(userId: Int, songId: String)

    /**
     * Sorting by createTime DESC places the most recently written entry first.
     */
    @Query("SELECT * FROM recently_played WHERE userId =:userId ORDER BY createTime DESC")
    @Transaction
    fun queryUserRecentlyPlayed(userId: Int): MutableList<RecentlyPlayed>

}
