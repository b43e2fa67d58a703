/*
 * Room access for subscribe_list: entity-based insert, update and delete in vararg and List forms,
 * a full clear, and unfiltered reads either returned once or observed as LiveData.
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

import lanbetra.brainwavestus.bean.SubscribeBean

@Dao
interface SubscribeDao {

    /**
     * With REPLACE, inserting an entity whose key already exists overwrites the stored row.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(vararg data: SubscribeBean)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(data: List<SubscribeBean>)

    @Update(onConflict = OnConflictStrategy.REPLACE)
    fun update(vararg data: SubscribeBean)

    @Update(onConflict = OnConflictStrategy.REPLACE)
    fun update(data: List<SubscribeBean>)

    @Delete
    fun delete(vararg data: SubscribeBean)

    @Delete
    fun delete(data: List<SubscribeBean>)

    @Query("DELETE FROM subscribe_list")
    fun deleteAll()

    @Transaction
    @Query("SELECT * FROM subscribe_list")
    fun querySubscribeList(): MutableList<SubscribeBean>

    /**
     * Room runs this query off the main thread while the LiveData is observed and emits a new list
     * after each change to subscribe_list.
     */
    @Transaction
    @Query("SELECT * FROM subscribe_list")
    fun querySubscribeListLiveData(): LiveData<MutableList<SubscribeBean>>
}
