/*
 * Holds a HomePageDao fetched lazily from the app database and has no methods.
 */
package lanbetra.brainwavestus.repository

import lanbetra.brainwavestus.db.DBUtils
import lanbetra.brainwavestus.db.HomePageDao

class HomePageRepository {
    private val homePageDao: HomePageDao by lazy { DBUtils.instance.db.homePageDao() }

}
