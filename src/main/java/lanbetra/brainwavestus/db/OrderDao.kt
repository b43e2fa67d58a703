/*
 * Queries the order table by user and by numeric buyType, with the type values supplied as Kotlin
 * default arguments, and clears it wholly or split on whether buyType equals the default 1. The
 * existence checks return the matching rows, so an empty list means no matching order.
 */
package lanbetra.brainwavestus.db

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update

import lanbetra.brainwavestus.bean.Order

@Dao
@JvmSuppressWildcards
interface OrderDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(vararg data: Order)

    /**
     * The table name is quoted with backticks because ORDER is an SQL keyword.
     */
    @Transaction
    @Query("SELECT *  FROM `order` where user_id=:userId AND buyType =:buyType AND englishName =:englishName")
    fun querySinglesByEnglishName(userId: Int, buyType: Int=2, englishName: String):List<Order>


    @Transaction
    @Query("SELECT *  FROM `order` where user_id=:userId AND buyType =:buyType AND englishName =:packageEnglishName")
    fun isSuperPackageUser(userId: Int, buyType: Int=4, packageEnglishName: String= "all"):List<Order>

    /**
     * The parentheses are required: without them AND would bind first, and rows with buyType 5
     * would match for every user.
     */
    @Transaction
    @Query("SELECT *  FROM `order` where user_id=:userId AND (buyType =:buyType OR buyType=:customPackageType)")
    fun queryAllSingles(userId: Int, buyType: Int=2, customPackageType:Int=5):List<Order>

    @Transaction
    @Query("SELECT *  FROM `order` where user_id=:userId AND buyType !=:buyType AND buyType !=:subscribeType")
    fun querySessionOrder(userId: Int, buyType: Int=4,subscribeType: Int=1):List<Order>


    /**
     * buyType comes first and has a default, so a Kotlin caller passing only userId must name that
     * argument.
     */
    @Transaction
    @Query("SELECT *  FROM `order` where user_id=:userId AND buyType =:buyType")
    fun isSubscribe(buyType: Int=1,userId: Int): List<Order>

    @Transaction
    @Query("SELECT *  FROM `order` where user_id=:userId AND buyType =:buyType AND englishName =:subCatEnglishName")
    fun isUserBuySubCat(userId: Int, subCatEnglishName:String,buyType: Int=3): List<Order>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(data: List<Order>)

    @Update(onConflict = OnConflictStrategy.REPLACE)
    fun update(vararg data: Order)

    @Update(onConflict = OnConflictStrategy.REPLACE)
    fun update(data: List<Order>)

    @Transaction
    @Query("DELETE FROM `order` WHERE buyType !=:buyType")
    fun deleteNotSubscribeOrder(buyType: Int = 1)

    @Transaction
    @Query("DELETE FROM `order` WHERE buyType=:buyType")
    fun deleteSubscribeOrder(buyType: Int = 1)

    @Transaction
    @Query("SELECT * FROM `order`")
    fun queryAllLiveData(): LiveData<List<Order>>

    @Transaction
    @Query("DELETE FROM `order`")
    fun deleteAll()

}
