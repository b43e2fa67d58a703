/*
 * Stores the items each user has collected in user_collection, identified within a user by
 * englishName. Lookups, targeted deletes and the name list filter on userId, while queryAll,
 * queryAllLiveData and deleteAll cover every user. queryUserCollectionByEnglishName returns null
 * when the user has not collected the item, so callers can test membership before they add or
 * remove it.
 */
package lanbetra.brainwavestus.db

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update

import lanbetra.brainwavestus.bean.UserCollection

@Dao
interface UserCollectionDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(vararg data: UserCollection)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(data: List<UserCollection>)

    @Update(onConflict = OnConflictStrategy.REPLACE)
    fun update(vararg data: UserCollection)

    @Update(onConflict = OnConflictStrategy.REPLACE)
    fun update(data: List<UserCollection>)

    @Query("DELETE FROM user_collection")
    @Transaction
    fun deleteAll()

    /**
     * Clears one user's collection and leaves other users' rows untouched.
     */
    @Query("DELETE FROM user_collection WHERE userId =:userId")
    @Transaction
    fun deleteUserCollection(userId: Int)

    /**
     * Removes the item only for this user; the same englishName collected by another user stays.
     */
    @Query("DELETE FROM user_collection WHERE englishName =:englishName AND userId =:userId")
    @Transaction
    fun deleteUserCollectionByEnglishName(englishName: String, userId: Int)

    /**
     * No user filter: rows of every user are returned.
     */
    @Query("SELECT *  FROM user_collection")
    @Transaction
    fun queryAll(): MutableList<UserCollection>

    @Query("SELECT *  FROM user_collection")
    @Transaction
    fun queryAllLiveData(): LiveData<MutableList<UserCollection>>

    /**
     * Null when this user has no row with that englishName.
     */
    @Query("SELECT * FROM user_collection WHERE englishName =:englishName AND userId =:userId")
    @Transaction
    fun queryUserCollectionByEnglishName(englishName: String, userId: Int): UserCollection?

    @Query("SELECT englishName  FROM user_collection WHERE userId =:userId")
    @Transaction
    fun queryUserAllCollectionEnglishName(userId: Int): MutableList<String>

}
