/*
 * Hands recently-played records to and from the RecentlyPlayedDao from DBUtils. Vararg writes loop
 * with one DAO call per item, and list writes go to the DAO in one call.
 */
package lanbetra.brainwavestus.repository

import lanbetra.brainwavestus.bean.RecentlyPlayed
import lanbetra.brainwavestus.db.DBUtils
import lanbetra.brainwavestus.db.RecentlyPlayedDao

class RecentlyPlayedRepository
{
    private val recentlyPlayedDao : RecentlyPlayedDao by lazy {
        DBUtils.instance.db.recentlyPlayedDao()
    }

    /**
     * Insert
     */
    fun insert(vararg data : RecentlyPlayed) {
        data.forEach {
            recentlyPlayedDao.insert(it)
        }
    }

    fun insert(data: MutableList<RecentlyPlayed>) {
        recentlyPlayedDao.insert(data)
    }


    /**
     * Query
     */
    fun queryUserRecentlyPlayed(userId: Int): MutableList<RecentlyPlayed> {
        return recentlyPlayedDao.queryUserRecentlyPlayed(userId)
    }


    /**
     * Update
     */
    fun update(vararg data : RecentlyPlayed) {
        data.forEach {
            recentlyPlayedDao.update(it)
        }
    }

    fun update(data: MutableList<RecentlyPlayed>) {
        recentlyPlayedDao.update(data)
    }

    /**
     * Delete
     */

    fun deleteAll() {
        // Takes no user id, unlike the query and the per-song delete, and forwards straight to the
        // DAO's deleteAll.
        recentlyPlayedDao.deleteAll()
    }

    // Keyed by both user and song; userId is an Int while songId is a String.
    fun deleteUserRecentlyPlayedBySongId(userId: Int, songId: String) {
        recentlyPlayedDao.deleteUserRecentlyPlayedBySongId(userId, songId)
    }

}
