/*
 * Reads and writes the banner table, with vararg and list overloads for insert, delete and update,
 * a one-shot and an observable full-table read, and a bulk clear.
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

import lanbetra.brainwavestus.bean.Banner

@Dao
interface BannerDao {
    /**
     * REPLACE deletes a stored row with the same primary key before inserting, so re-inserting
     * banners refreshes them instead of failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertBanner(vararg data: Banner)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertBanner(data: List<Banner>)


    @Delete
    fun deleteBanner(vararg data: Banner)

    @Delete
    fun deleteBanner(data: List<Banner>)

    @Update(onConflict = OnConflictStrategy.REPLACE)
    fun updateBanner(vararg data: Banner)

    @Update(onConflict = OnConflictStrategy.REPLACE)
    fun updateBanner(data: List<Banner>)

    @Query("SELECT * FROM banner")
    @Transaction
    fun queryBanner():List<Banner>

    @Query("SELECT * FROM banner")
    @Transaction
    fun queryBannerLiveData():LiveData<List<Banner>>

    @Query("DELETE FROM banner")
    fun deleteBannerAll()

}
