/*
 * Loads the home page from the server and mirrors it into the local database. The stored pages are
 * replaced, then read back to learn their database ids. Each page's categories and subcategories
 * are tagged with the id of the row at the same index and saved. The caller receives the pages
 * wrapped with their categories and subcategories.
 */
package lanbetra.brainwavestus.mvp.model

import com.lanbetra.baselibrary.net.HttpCallback
import com.lanbetra.baselibrary.net.NetUtils
import com.lanbetra.baselibrary.net.base.BaseResponse
import lanbetra.brainwavestus.bean.HomePage
import lanbetra.brainwavestus.bean.HomePageCategory
import lanbetra.brainwavestus.bean.HomePageSubCat
import lanbetra.brainwavestus.bean.WrapHomePage
import lanbetra.brainwavestus.db.DBUtils
import lanbetra.brainwavestus.db.HomePageDao
import lanbetra.brainwavestus.net.NetExpandUtils
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

/**
 *  Description: 首页
 */
class HomePageModel {
    /**
     * 给数据库用的
     */
    private val homePageRepository: HomePageDao by lazy { DBUtils.instance.db.homePageDao() }
    /**
     * Not filled by homePage: each response fills lists of its own, so calls that overlap do not
     * add to the same lists.
     */
    internal val categoryData by lazy { arrayListOf<HomePageCategory>() }
    internal val subCatData by lazy { arrayListOf<HomePageSubCat>() }
    internal val wrapHomePageData by lazy { arrayListOf<WrapHomePage>() }

    fun homePage(callback: HttpCallback<List<WrapHomePage>>? = null) {
        val observable = NetExpandUtils.service.getHomePage()
        NetUtils.instance.execute(observable, object : HttpCallback<BaseResponse<List<HomePage>>>() {
            override fun onError(code: Int, message: String) {
                callback?.onError(code, message)
            }

            override fun onFailure() {
                callback?.onFailure()
            }

            override fun onSuccess(t: BaseResponse<List<HomePage>>) {
                val homePage = t.result
                val categoryData = arrayListOf<HomePageCategory>()
                val subCatData = arrayListOf<HomePageSubCat>()
                val wrapHomePageData = arrayListOf<WrapHomePage>()
                // GlobalScope.launch runs on the default dispatcher, so the database work and the
                // callback below run off the main thread and are not tied to any screen's
                // lifetime.
                GlobalScope.launch {
                    // Deleting before inserting leaves the table holding only this response's
                    // pages.
                    homePageRepository.deleteHomePageAll()
                    homePageRepository.insertHomePage(homePage)
                    // Rows read back are matched to the response by list index, so their order
                    // must follow insertion order for each home_page_id to land on the right page.
                    val queryHomePage = homePageRepository.queryHomePage()//key值
                    val lenth = homePage.size
                    for (index in 0 until lenth) {
                        val homePage = homePage[index]
                        val category = homePage.category
                        val subcat = homePage.subcat
                        val wrapHomePage = WrapHomePage(homePage, category, subcat)
                        wrapHomePageData.add(wrapHomePage)
                        category.forEach { _category ->
                            if (index < queryHomePage.size) {
                                // This mutates the same objects the wrapper holds, so the
                                // callback's data carries the ids too.
                                _category.home_page_id = queryHomePage[index].home_page_id
                                categoryData.add(_category)
                            }
                        }
                        subcat.forEach { _subCat ->
                            if (index < queryHomePage.size) {
                                _subCat.home_page_id = queryHomePage[index].home_page_id
                                subCatData.add(_subCat)
                            }
                        }
                    }
                    // The two inserts run concurrently and are not awaited. The callback fires
                    // right after they start, so a reader may not yet find the categories or
                    // subcategories in the database.
                    async {
                        homePageRepository.insertCategory(categoryData)
                    }
                    async {
                        homePageRepository.insertSubcat(subCatData)
                    }
                    callback?.onSuccess(wrapHomePageData)
                }
            }
        })
    }
}
