/*
 * Stores category records in the all_category table and offers no per-row delete: rows are
 * overwritten by primary key through insert or update, or removed all at once with deleteAll.
 */
package lanbetra.brainwavestus.db

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update

import lanbetra.brainwavestus.bean.CategoryBean

@Dao
interface CategoryDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(vararg data: CategoryBean)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(data: List<CategoryBean>)

    /**
     * Update matches existing rows by primary key, and objects with no matching row are skipped
     * rather than inserted.
     */
    @Update(onConflict = OnConflictStrategy.REPLACE)
    fun update(vararg data: CategoryBean)

    @Update(onConflict = OnConflictStrategy.REPLACE)
    fun update(data: List<CategoryBean>)

    @Query("SELECT * FROM all_category")
    @Transaction
    fun queryAll(): List<CategoryBean>

    @Query("DELETE FROM all_category")
    @Transaction
    fun deleteAll()


    @Query("SELECT * FROM all_category")
    @Transaction
    fun queryAllLiveData(): LiveData<List<CategoryBean>>

}
