/*
 * Delegates a user's download records to the DownloadDao, which is fetched from the app database
 * on first use. Lookups are keyed by user id, and single deletes by user id and song id.
 */
package lanbetra.brainwavestus.repository

import lanbetra.brainwavestus.bean.Download
import lanbetra.brainwavestus.db.DBUtils
import lanbetra.brainwavestus.db.DownloadDao

class DownloadRepository {
    private val downloadDao: DownloadDao by lazy { DBUtils.instance.db.downloadDao() }

    fun deleteAll() = downloadDao.deleteAll()

    fun deleteUserDownloadBySongId(userId: Int, songId: String) =
        downloadDao.deleteUserDownloadBySongId(userId, songId)

    /**
     * The vararg overload makes one DAO insert per item, where the list overload makes one call.
     */
    fun insert(vararg data: Download) {
        for (datum in data) {
            downloadDao.insert(datum)
        }
    }

    fun insert(data: List<Download>) = downloadDao.insert(data)

    fun queryUserDownload(userId: Int) = downloadDao.queryUserDownload(userId)

    fun update(vararg data: Download) {
        for (datum in data) {
            downloadDao.update(datum)
        }

    }
    fun update(data: List<Download>) = downloadDao.update(data)

}
