/*
 * Passes category reads and writes to the CategoryDao, which is fetched from the app database on
 * first use. The vararg overloads make one DAO call per item, and the list overloads make one
 * call.
 */
package lanbetra.brainwavestus.repository

import lanbetra.brainwavestus.bean.CategoryBean
import lanbetra.brainwavestus.db.CategoryDao
import lanbetra.brainwavestus.db.DBUtils

class CategoryRepository {
    private val categoryDao: CategoryDao by lazy { DBUtils.instance.db.categoryDao() }

    fun deleteAll() {
        categoryDao.deleteAll()
    }

    /**
     * Each item gets its own DAO call, unlike the list overload below.
     */
    fun insert(vararg data: CategoryBean) {
        for (datum in data) {
            categoryDao.insert(datum)
        }
    }

    fun update(vararg data: CategoryBean) {
        for (datum in data) {
            categoryDao.update(datum)
        }
    }
    fun insert(data: List<CategoryBean>) {
        categoryDao.insert(data)
    }

    fun update(data: List<CategoryBean>) {
        categoryDao.update(data)
    }


    fun queryAll()  = categoryDao.queryAll()

    fun queryAllLiveData() = categoryDao.queryAllLiveData()

}
