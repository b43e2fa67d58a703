/*
 * Forwards banner reads and writes to the BannerDao from the app database. The vararg overloads
 * make one DAO call per item, while the list overloads pass the whole list in a single call.
 */
package lanbetra.brainwavestus.repository

import lanbetra.brainwavestus.bean.Banner
import lanbetra.brainwavestus.db.BannerDao
import lanbetra.brainwavestus.db.DBUtils

class BannerRepository {
    /**
     * Fetched lazily, so the database is not touched until the first repository call.
     */
    private val bannerDao: BannerDao by lazy { DBUtils.instance.db.bannerDao() }

    fun deleteBanner(vararg data: Banner) {
        for (datum in data) {
            bannerDao.deleteBanner(datum)
        }
    }

    fun deleteBanner(data: List<Banner>) = bannerDao.deleteBanner(data)

    fun deleteBannerAll() = bannerDao.deleteBannerAll()

    fun insertBanner(vararg data: Banner) {
        for (datum in data) {
            bannerDao.insertBanner(datum)
        }
    }

    fun insertBanner(data: List<Banner>) = bannerDao.insertBanner(data)

    fun queryBanner() = bannerDao.queryBanner()

    fun queryBannerLiveData() = bannerDao.queryBannerLiveData()

    fun updateBanner(vararg data: Banner) {
        for (datum in data) {
            bannerDao.updateBanner(datum)
        }
    }

    fun updateBanner(data: List<Banner>)  = bannerDao.updateBanner(data)


}
