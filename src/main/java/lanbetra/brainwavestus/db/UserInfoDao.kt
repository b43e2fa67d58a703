/*
 * Room access for user_info, the locally stored user record. Writes use REPLACE, so an existing
 * row with the same key is overwritten, and delete clears the table. queryUserInfo and
 * queryUserInfoLiveData read without a filter, so they assume that only one user is stored, while
 * isUserLogin reads only the row whose id is 1.
 */
package lanbetra.brainwavestus.db

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update

import lanbetra.brainwavestus.bean.UserInfo

@Dao
interface UserInfoDao {

    /**
     * Inserting a UserInfo whose key already exists replaces the stored row, which lets callers
     * save the latest user state with insert alone.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(data: UserInfo)

    @Update(onConflict = OnConflictStrategy.REPLACE)
    fun update(data: UserInfo)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(data: List<UserInfo>)

    @Update(onConflict = OnConflictStrategy.REPLACE)
    fun update(data: List<UserInfo>)

    /**
     * Removes every row, so a later queryUserInfo returns null.
     */
    @Query("DELETE FROM user_info")
    @Transaction
    fun delete()

    /**
     * Single-row result: if user_info holds several rows, only the first is returned; null when
     * it is empty.
     */
    @Transaction
    @Query("SELECT * FROM user_info")
    fun queryUserInfo(): UserInfo?

    @Transaction
    @Query("SELECT * FROM user_info")
    fun queryUserInfoLiveData(): LiveData<UserInfo>

    /**
     * Reads is_login only from the row with id 1; because the return type is a primitive Boolean,
     * Room yields false when that row does not exist.
     */
    @Transaction
    @Query("SELECT is_login  FROM user_info where id=1")
    fun isUserLogin(): Boolean

}
