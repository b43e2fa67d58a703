/*
 * Wraps the OrderDao for storing orders and for per-user checks such as subscription, super
 * package and bought subcategory. The DAO and its all-orders LiveData are both created on first
 * use, so every queryAllLiveData call returns the same LiveData object. The vararg writes make one
 * DAO call per item, and the list writes make one call.
 */
package lanbetra.brainwavestus.repository

import androidx.lifecycle.LiveData
import lanbetra.brainwavestus.bean.Order
import lanbetra.brainwavestus.db.DBUtils
import lanbetra.brainwavestus.db.OrderDao

class OrderRepository {
    private val orderDb: OrderDao by lazy { DBUtils.instance.db.orderDao() }
    /**
     * This depends on orderDb, so the first read here also opens the DAO.
     */
    private val queryAllLiveData: LiveData<List<Order>> by lazy { orderDb.queryAllLiveData() }

    fun deleteAll() = orderDb.deleteAll()

    fun deleteNotSubscribeOrder() = orderDb.deleteNotSubscribeOrder()

    fun deleteSubscribeOrder() = orderDb.deleteSubscribeOrder()

    fun insert(vararg data: Order) {
        for (datum in data) {
            orderDb.insert(datum)
        }
    }

    fun insert(data: List<Order>) = orderDb.insert(data)

    fun isSubscribe(userId: Int) = orderDb.isSubscribe(userId = userId)

    fun isSuperPackageUser(userId: Int) = orderDb.isSuperPackageUser(userId)

    fun isUserBuySubCat(userId: Int, subCatEnglishName: String) =
        orderDb.isUserBuySubCat(userId, subCatEnglishName)

    fun queryAllSingles(userId: Int) = orderDb.queryAllSingles(userId)

    fun querySessionOrder(userId: Int) = orderDb.querySessionOrder(userId)

    fun querySinglesByEnglishName(userId: Int, englishName: String) =
        orderDb.querySinglesByEnglishName(userId, englishName = englishName)

    fun queryAllLiveData() = queryAllLiveData

    fun update(vararg data: Order) {
        for (datum in data) {
            orderDb.update(datum)
        }
    }

    fun update(data: List<Order>) = orderDb.update(data)
}
