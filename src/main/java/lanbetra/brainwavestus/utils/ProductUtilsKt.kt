/*
 * Resolves a product's English name to its sub-category English name by querying the repository on
 * the IO dispatcher and awaiting the result.
 */
package lanbetra.brainwavestus.utils

import lanbetra.brainwavestus.repository.ProductDetailRepository

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async

suspend fun querySubCatEnglishNameByProduct(productEnglishName: String): String {
    return GlobalScope.async(Dispatchers.IO) {
        val product = ProductDetailRepository().queryProductByEnglishName(productEnglishName)
        // An unknown product yields an empty string.
        if (product == null) {
            ""
        } else {
            // A null cat_id is queried as -1.
            ProductDetailRepository().querySubCatEnglishNameByCatId(product.cat_id
                    ?: -1)
        }

    }.await()
}
