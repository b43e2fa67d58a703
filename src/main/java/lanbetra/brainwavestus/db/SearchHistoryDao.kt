/*
 * Room access for search_history: REPLACE writes, a delete that clears the whole table, and two
 * unfiltered reads, one returned at once and one as LiveData that queries again when the table
 * changes.
 */
package lanbetra.brainwavestus.db

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update

import lanbetra.brainwavestus.bean.SearchHistory

@Dao
interface SearchHistoryDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(vararg data: SearchHistory)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(data: List<SearchHistory>)

    @Update(onConflict = OnConflictStrategy.REPLACE)
    fun update(vararg data: SearchHistory)

    @Update(onConflict = OnConflictStrategy.REPLACE)
    fun update(data: List<SearchHistory>)

    /**
     * Takes no argument and removes every row, not a chosen entry.
     */
    @Query("DELETE FROM search_history")
    @Transaction
    fun delete()

    /**
     * No ORDER BY, so the order of rows is whatever SQLite returns and is not guaranteed to be
     * insertion order.
     */
    @Query("SELECT * FROM search_history")
    @Transaction
    fun querySearchHistory(): MutableList<SearchHistory>

    @Query("SELECT * FROM search_history")
    @Transaction
    fun querySearchHistoryLiveData(): LiveData<MutableList<SearchHistory>>

}
