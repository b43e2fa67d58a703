/*
 * Maintains three tables, home_page, home_page_category and home_page_sub_cat, each with its own
 * insert, update, delete and clear methods, and reads home_page either as plain rows or as
 * WrapHomePage results. The reads differ by their filter on englishname: all rows, the row equal
 * to a given name, or every row except it. Each is offered as a one-shot call and as LiveData,
 * which Room re-queries when the tables it reads change.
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

import lanbetra.brainwavestus.bean.HomePage
import lanbetra.brainwavestus.bean.HomePageCategory
import lanbetra.brainwavestus.bean.HomePageSubCat
import lanbetra.brainwavestus.bean.WrapHomePage

@Dao
interface HomePageDao {
    /**
     * On a primary-key clash, REPLACE deletes the stored row and inserts the new one.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertHomePage(vararg data: HomePage)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertHomePage(data: List<HomePage>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertCategory(vararg data: HomePageCategory)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertCategory(data: List<HomePageCategory>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertSubcat(vararg data: HomePageSubCat)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertSubcat(data: List<HomePageSubCat>)

    @Update(onConflict = OnConflictStrategy.REPLACE)
    fun updateHomePage(vararg data: HomePage)

    @Update(onConflict = OnConflictStrategy.REPLACE)
    fun updateHomePage(data: List<HomePage>)

    @Update(onConflict = OnConflictStrategy.REPLACE)
    fun updateCategory(vararg data: HomePageCategory)

    @Update(onConflict = OnConflictStrategy.REPLACE)
    fun updateCategory(data: List<HomePageCategory>)

    @Update(onConflict = OnConflictStrategy.REPLACE)
    fun updateSubcat(vararg data: HomePageSubCat)

    @Update(onConflict = OnConflictStrategy.REPLACE)
    fun updateSubcat(data: List<HomePageSubCat>)

    @Delete
    fun deleteHomePage(vararg data: HomePage)

    @Delete
    fun deleteHomePage(data: List<HomePage>)

    @Delete
    fun deleteCategory(vararg data: HomePageCategory)

    @Delete
    fun deleteCategory(data: List<HomePageCategory>)

    @Delete
    fun deleteSubcat(vararg data: HomePageSubCat)

    @Delete
    fun deleteSubcat(data: List<HomePageSubCat>)

    @Transaction
    @Query("SELECT * FROM home_page ")
    fun queryWrapHomePage(): List<WrapHomePage>

    /**
     * Returns one WrapHomePage, and if several rows share the name, Room keeps the first one the
     * query returns.
     */
    @Transaction
    @Query("SELECT * FROM home_page WHERE englishname ==:sleepEnglishName")
    fun querySleep(sleepEnglishName:String): WrapHomePage

    @Transaction
    @Query("SELECT * FROM home_page WHERE englishname ==:sleepEnglishName")
    fun querySleepLiveData(sleepEnglishName:String): LiveData<WrapHomePage>

    /**
     * Rows whose englishname is NULL are also left out, because comparing NULL with != yields NULL
     * rather than true.
     */
    @Transaction
    @Query("SELECT * FROM home_page WHERE englishname !=:eliminateEnglishName")
    fun queryWrapHomePageEliminateSleep(eliminateEnglishName:String): List<WrapHomePage>

    @Transaction
    @Query("SELECT * FROM home_page")
    fun queryHomePage(): List<HomePage>


    @Transaction
    @Query("SELECT * FROM home_page ")
    fun queryWrapHomePageLiveData(): LiveData<List<WrapHomePage>>

    @Transaction
    @Query("SELECT * FROM home_page WHERE englishname !=:eliminateEnglishName")
    fun queryWrapHomePageLiveDataEliminateSleep(eliminateEnglishName:String):  LiveData<List<WrapHomePage>>

    @Query("DELETE FROM home_page")
    fun deleteHomePageAll()

    @Query("DELETE FROM home_page_category")
    fun deleteCategoryAll()

    @Query("DELETE FROM home_page_sub_cat")
    fun deleteSubcatAll()
}
