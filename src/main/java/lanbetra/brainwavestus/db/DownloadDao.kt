/*
 * Keeps download records per user in the download table, with lookups and deletes scoped by userId
 * and, for single removals, also by songId.
 */
package lanbetra.brainwavestus.db

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update

import lanbetra.brainwavestus.bean.Download

@Dao
interface DownloadDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(vararg data: Download)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(data: List<Download>)

    @Query("SELECT * FROM download WHERE userId =:userId")
    @Transaction
    fun queryUserDownload(userId: Int): List<Download>

    /**
     * Both conditions must match, so the same songId stored for another user is left in place, and
     * no match deletes nothing.
     */
    @Query("DELETE FROM download WHERE userId=:userId AND songId=:songId")
    @Transaction
    fun deleteUserDownloadBySongId(userId: Int, songId: String)

    @Query("DELETE FROM download")
    @Transaction
    fun deleteAll()

    @Update(onConflict = OnConflictStrategy.REPLACE)
    fun update(vararg data: Download)

    @Update(onConflict = OnConflictStrategy.REPLACE)
    fun update(data: List<Download>)

}
