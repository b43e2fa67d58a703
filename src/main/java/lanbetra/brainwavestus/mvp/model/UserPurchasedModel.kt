/*
 * Builds purchase lists from two sources: single-track names from
 * queryUserBuyAllSinglesEnglishName and sub-category orders with buyType 3. Orders are expanded to
 * their tracks through ProductDetail, and track rows come from ProductDetailRepository.
 */
package lanbetra.brainwavestus.mvp.model

import android.content.Context
import lanbetra.brainwavestus.R
import lanbetra.brainwavestus.bean.AddRecordings
import lanbetra.brainwavestus.bean.ProductDetail
import lanbetra.brainwavestus.bean.PurchasedSessionBean
import lanbetra.brainwavestus.repository.OrderRepository
import lanbetra.brainwavestus.repository.ProductDetailRepository
import lanbetra.brainwavestus.utils.changeBnEnglish
import lanbetra.brainwavestus.utils.getBnEnglishName
import lanbetra.brainwavestus.utils.getUserInfo
import lanbetra.brainwavestus.utils.isBnSession
import lanbetra.brainwavestus.utils.queryUserBuyAllSinglesEnglishName

/**
 * What the user owns, read from the stored orders and catalogue.
 */
class UserPurchasedModel {
    private val productDetailRepository by lazy { ProductDetailRepository() }

    fun getAllSessions(): List<AddRecordings> =
        productDetailRepository.queryAllProduct().map { AddRecordings(it.id, it.englishname, it.name, it.length) }

    /**
     * The tracks bought singly, in a custom package or with their sub category; a binaural
     * purchase keeps its "_bn" name and gets "(Bi)" in the title.
     */
    suspend fun getUserBuySessions(): List<AddRecordings> {
        // Mutable because each sub-category order appends its tracks below; duplicates stay until
        // distinct().
        val names = queryUserBuyAllSinglesEnglishName().toMutableList()
        subCatOrders().forEach { order ->
            val detail: ProductDetail? = productDetailRepository.queryProductDetailByEnglishName(changeBnEnglish(order))
            // A bn order adds getBnEnglishName of each track, any other order the plain
            // englishname.
            detail?.product?.forEach { names.add(if (isBnSession(order)) getBnEnglishName(it.englishname) else it.englishname) }
        }
        // One batch query for all names; the map lets each name below find its product by
        // changeBnEnglish(name).
        val products = productDetailRepository.queryProductByEnglishNames(names.mapTo(mutableListOf()) { changeBnEnglish(it) })
            .associateBy { it.englishname }
        // distinct() keeps first occurrences, so singles come before package tracks and a repeated
        // name yields one row; names without a product are dropped.
        return names.distinct().mapNotNull { name ->
            products[changeBnEnglish(name)]?.let {
                AddRecordings(it.id, name, if (isBnSession(name)) "${it.name}(Bi)" else it.name, it.length)
            }
        }
    }

    /**
     * One row per bought sub category (with its track count) and per bought track.
     */
    suspend fun getUserPurchasedSession(context: Context): List<PurchasedSessionBean> {
        val sessions = mutableListOf<PurchasedSessionBean>()
        subCatOrders().forEach {
            // Orders without a stored detail are skipped; the count is the size of the sub
            // category's track list.
            val detail: ProductDetail? = productDetailRepository.queryProductDetailByEnglishName(changeBnEnglish(it))
            detail?.let { d ->
                sessions.add(PurchasedSessionBean(3, d.subcat.name, d.subcat.id, context.getString(R.string.session_number, d.product.size)))
            }
        }
        // distinct() only merges repeated single purchases; a track also inside a bought sub
        // category still gets its own row.
        queryUserBuyAllSinglesEnglishName().distinct().forEach {
            val product = productDetailRepository.queryProductByEnglishNames(mutableListOf(changeBnEnglish(it))).firstOrNull()
            product?.let { p -> sessions.add(PurchasedSessionBean(2, p.name, p.cat_id ?: -1, p.length)) }
        }
        return sessions
    }

    /**
     * A missing user info queries user id -1; only buyType 3 orders count, each reduced to its
     * englishName.
     */
    private suspend fun subCatOrders() =
        OrderRepository().querySessionOrder(getUserInfo()?.user_id ?: -1).filter { it.buyType == 3 }.map { it.englishName }
}
