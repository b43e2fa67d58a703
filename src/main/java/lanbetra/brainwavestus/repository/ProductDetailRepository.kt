/*
 * Passes every product, sub-category and custom-package operation to the ProductDetailDao from
 * DBUtils, with no caching or checks in between. Writes come in a vararg form that loops with one
 * DAO call per item, and a collection form passed to the DAO in one call. Reads return lists,
 * single rows or LiveData straight from the DAO.
 */
package lanbetra.brainwavestus.repository

import androidx.lifecycle.LiveData
import lanbetra.brainwavestus.bean.CustomPackage
import lanbetra.brainwavestus.bean.Product
import lanbetra.brainwavestus.bean.ProductDetail
import lanbetra.brainwavestus.bean.ProductSubCat
import lanbetra.brainwavestus.db.DBUtils
import lanbetra.brainwavestus.db.ProductDetailDao

class ProductDetailRepository
{
    // Resolved lazily on the first call, then reused for the life of this repository.
    private val productDetailDao : ProductDetailDao by lazy {
        DBUtils.instance.db.productDetailDao()
    }

    /**
     * Insert
     */
    fun insertProduct(vararg data: Product) {
        // Each Product gets its own DAO call; an empty argument list makes no call at all.
        data.forEach {
            productDetailDao.insertProduct(it)
        }
    }
    // Takes a read-only List, while most collection overloads here take a MutableList.
    fun insertProduct(data: List<Product>) {
        productDetailDao.insertProduct(data)
    }
    fun insertSubCat(vararg data: ProductSubCat) {
        data.forEach {
            productDetailDao.insertSubCat(it)
        }
    }
    fun insertSubCat(data: MutableList<ProductSubCat>) {
        productDetailDao.insertSubCat(data)
    }
    fun insertCustomPackage(vararg data: CustomPackage) {
        data.forEach {
            productDetailDao.insertCustomPackage(it)
        }
    }
    fun insertCustomPackage(data: List<CustomPackage>) {
        productDetailDao.insertCustomPackage(data)
    }


    /**
     * Delete
     */

    fun deleteProduct(vararg data: Product) {
        data.forEach {
            productDetailDao.deleteProduct(it)
        }
    }
    fun deleteProduct(data: MutableList<Product>) {
        productDetailDao.deleteProduct(data)
    }
    fun deleteSubCat(vararg data: ProductSubCat) {
        data.forEach {
            productDetailDao.deleteSubCat(it)
        }
    }
    fun deleteSubCat(data: MutableList<ProductSubCat>) {
        productDetailDao.deleteSubCat(data)
    }

    // Unlike the other deletes, this takes no entity or id and forwards to the DAO's no-argument
    // delete.
    fun deleteCustomPackage() {
        productDetailDao.deleteCustomPackage()
    }

    fun deleteProductAll() {
        productDetailDao.deleteProductAll()
    }
    // Removes sub-category rows only; products are cleared separately by deleteProductAll.
    fun deleteSubCtAll() {
        productDetailDao.deleteSubCtAll()
    }


    /**
     * Query
     */
    fun queryAllProductDetail(): MutableList<ProductDetail> {
        return productDetailDao.queryAllProductDetail()
    }

    fun queryAllProduct(): MutableList<Product> {
        return productDetailDao.queryAllProduct()
    }

    // Declared to return a non-null Product, while queryProductDetailByCatId returns a nullable
    // ProductDetail. This signature gives callers no null case to handle.
    fun queryProductByEnglishName(englishName: String): Product {
        return productDetailDao.queryProductByEnglishName(englishName)
    }

    fun queryProductByEnglishNames(englishNames: MutableList<String>): MutableList<Product> {
        return productDetailDao.queryProductByEnglishNames(englishNames)
    }


    // Takes a list of ids despite the singular parameter name, and returns the DAO's product list
    // for all of them from one call.
    fun queryProductByGoogleId(googleId: MutableList<String>): MutableList<Product> {
        return productDetailDao.queryProductByGoogleId(googleId)
    }

    fun queryProductDetailByCatId(catId: Int): ProductDetail? {
        return productDetailDao.queryProductDetailByCatId(catId)
    }

    fun queryProductDetailByEnglishName(englishName: String): ProductDetail {
        return productDetailDao.queryProductDetailByEnglishName(englishName)
    }

    // Forwards to the DAO method queryProductBySubCatEnglishNames, whose name differs from this
    // one.
    fun queryProductDetailBySubCatEnglishNames(englishNames: MutableList<String>): MutableList<ProductDetail> {
        return productDetailDao.queryProductBySubCatEnglishNames(englishNames)
    }
    // Backed by the DAO's queryProductDetailLiveDataByEnglishName; callers observe the returned
    // LiveData rather than receive a single value.
    fun queryProductDetailLiveDataByCatEnglishName(englishName: String): LiveData<ProductDetail> {
        return productDetailDao.queryProductDetailLiveDataByEnglishName(englishName)
    }

    // Returns one String exactly as the DAO gives it for the package name; this method does no
    // parsing.
    fun queryBrainwavesIdsByPackageName(packageName: String): String {
        return productDetailDao.queryBrainwavesIdsByPackageName(packageName)
    }

    // Returns a nullable Int straight from the DAO, so callers must handle null.
    fun querySubCatIdByProductName(productName: String): Int? {
        return productDetailDao.querySubCatIdByProductName(productName)
    }

    fun querySubCatEnglishNameByCatId(catId: Int): String {
        return productDetailDao.querySubCatEnglishNameByCatId(catId)
    }


    /**
     * Update
     */
    fun updateProduct(vararg data: Product) {
        // Issues the update calls one per item, in order. A throw stops the loop, and the updates
        // issued before it are not reverted here.
        data.forEach {
            productDetailDao.updateProduct(it)
        }
    }
    fun updateProduct(data: MutableList<Product>) {
        productDetailDao.updateProduct(data)
    }
    fun updateSubCat(vararg data: ProductSubCat) {
        data.forEach {
            productDetailDao.updateSubCat(it)
        }
    }
    fun updateSubCat(data: MutableList<ProductSubCat>) {
        productDetailDao.updateSubCat(data)
    }
    fun updateCustomPackage(vararg data: CustomPackage) {
        data.forEach {
            productDetailDao.updateCustomPackage(it)
        }
    }
    fun updateCustomPackage(data: MutableList<CustomPackage>) {
        productDetailDao.updateCustomPackage(data)
    }

}
