/*
 * Room generates the implementation; each write has a vararg and a List overload, so callers pass
 * one row or a whole list.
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

import lanbetra.brainwavestus.bean.CategorySubCat

/**
 * Wildcards are suppressed so the List parameters stay List<CategorySubCat> in Java, as
 * SubCatDao_Impl implements them.
 */
@Dao
@JvmSuppressWildcards
interface SubCatDao {

    /**
     * REPLACE deletes a row whose key collides and inserts the new one, so inserting a fetched
     * list again refreshes it.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertSubCat(vararg subcat: CategorySubCat)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertSubCat(subcat: List<CategorySubCat>)

    @Delete
    fun deleteSubCat(vararg subcat: CategorySubCat)

    @Delete
    fun deleteSubCat(subcat: List<CategorySubCat>)

    /**
     * Updates touch only rows whose primary key exists; rows not yet stored are not inserted.
     */
    @Update(onConflict = OnConflictStrategy.REPLACE)
    fun updateSubCat(vararg subcat: CategorySubCat)

    @Update(onConflict = OnConflictStrategy.REPLACE)
    fun updateSubCat(subcat: List<CategorySubCat>)

    @Query("DELETE FROM category_sub_cat")
    fun deleteSubCatAll()

    /**
     * The LiveData queries run off the main thread and re-emit whenever category_sub_cat changes.
     */
    @Transaction
    @Query("SELECT * FROM category_sub_cat")
    fun queryAllSessionLiveData(): LiveData<List<CategorySubCat>>

    /**
     * The plain-list form runs on the caller's thread; Room rejects it on the main thread unless
     * the database allows it.
     */
    @Transaction
    @Query("SELECT * FROM category_sub_cat WHERE category_id=:categoryId")
    fun querySubCatByCategoryId(categoryId: Int): List<CategorySubCat>

    @Transaction
    @Query("SELECT * FROM category_sub_cat WHERE category_id=:categoryId")
    fun querySubCatLiveDataByCategoryId(categoryId: Int): LiveData<List<CategorySubCat>>

    @Transaction
    @Query("SELECT * FROM category_sub_cat WHERE model_id=:categoryId")
    fun querySubCatLiveDataByModelId(categoryId: Int): LiveData<List<CategorySubCat>>
}
