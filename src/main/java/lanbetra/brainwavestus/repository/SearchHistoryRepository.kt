/*
 * Forwards search-history inserts, reads, updates and deletes to the SearchHistoryDao from
 * DBUtils. The vararg writes call the DAO once per item, and the list writes call it once in
 * total.
 */
package lanbetra.brainwavestus.repository

import androidx.lifecycle.LiveData
import lanbetra.brainwavestus.bean.SearchHistory
import lanbetra.brainwavestus.db.DBUtils
import lanbetra.brainwavestus.db.SearchHistoryDao

class SearchHistoryRepository
{
    private val searchHistoryDao : SearchHistoryDao by lazy {
        DBUtils.instance.db.searchHistoryDao()
    }

    /**
     * Insert
     */
    fun insert(vararg data : SearchHistory) {
        data.forEach {
            searchHistoryDao.insert(it)
        }
    }

    fun insert(data: MutableList<SearchHistory>) {
        searchHistoryDao.insert(data)
    }

    /**
     * Query
     */
    fun querySearchHistory(): MutableList<SearchHistory> {
        return searchHistoryDao.querySearchHistory()
    }

    // LiveData counterpart of querySearchHistory, backed by a separate DAO method.
    fun querySearchHistoryLiveData(): LiveData<MutableList<SearchHistory>> {
        return searchHistoryDao.querySearchHistoryLiveData()
    }

    /**
     * Update
     */
    fun update(vararg data : SearchHistory) {
        data.forEach {
            searchHistoryDao.update(it)
        }
    }

    fun update(data: MutableList<SearchHistory>) {
        searchHistoryDao.update(data)
    }

    /**
     * Delete
     */
    fun delete() {
        // Takes no arguments and passes none to the DAO, so nothing here selects which rows the
        // call affects.
        searchHistoryDao.delete()
    }

}
