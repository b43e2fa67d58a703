/*
 * Room access for three catalog tables: product_sub_cat, product and custom_package. Sub-category
 * rows are read back as ProductDetail, and product rows as Product. Lookups go by id, English
 * name, product_identifier or product name. Every insert and update uses REPLACE, so writing a row
 * whose key already exists overwrites it. The custom_package table is used only through its
 * inserts, updates, a full clear and a lookup of one column by package name.
 */
package lanbetra.brainwavestus.db

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update

import lanbetra.brainwavestus.bean.CustomPackage
import lanbetra.brainwavestus.bean.Product
import lanbetra.brainwavestus.bean.ProductDetail
import lanbetra.brainwavestus.bean.ProductSubCat

@Dao
@JvmSuppressWildcards
interface ProductDetailDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertSubCat(vararg data: ProductSubCat)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertSubCat(data: List<ProductSubCat>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertProduct(vararg data: Product)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertProduct(data: List<Product>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertCustomPackage(vararg data: CustomPackage)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertCustomPackage(data: List<CustomPackage>)

    @Update(onConflict = OnConflictStrategy.REPLACE)
    fun updateSubCat(vararg data: ProductSubCat)

    @Update(onConflict = OnConflictStrategy.REPLACE)
    fun updateSubCat(data: List<ProductSubCat>)

    @Update(onConflict = OnConflictStrategy.REPLACE)
    fun updateCustomPackage(vararg data: CustomPackage)

    @Update(onConflict = OnConflictStrategy.REPLACE)
    fun updateCustomPackage(data: List<CustomPackage>)

    @Update(onConflict = OnConflictStrategy.REPLACE)
    fun updateProduct(vararg data: Product)

    @Update(onConflict = OnConflictStrategy.REPLACE)
    fun updateProduct(data: List<Product>)

    @Delete
    fun deleteSubCat(vararg data: ProductSubCat)

    @Delete
    fun deleteSubCat(data: List<ProductSubCat>)

    @Delete
    fun deleteProduct(vararg data: Product)

    @Delete
    fun deleteProduct(data: List<Product>)

    /**
     * Removes every sub-category row; product rows are cleared separately by deleteProductAll.
     */
    @Query("DELETE FROM product_sub_cat")
    fun deleteSubCtAll()

    @Query("DELETE FROM product")
    fun deleteProductAll()

    /**
     * Clears the whole custom_package table, not a single package.
     */
    @Query("DELETE FROM custom_package")
    fun deleteCustomPackage()

    /**
     * Loads every sub-category as a ProductDetail inside one transaction, so each result is built
     * from a single consistent read.
     */
    @Transaction
    @Query("SELECT * FROM product_sub_cat")
    fun queryAllProductDetail(): MutableList<ProductDetail>

    @Transaction
    @Query("SELECT * FROM product")
    fun queryAllProduct(): MutableList<Product>

    /**
     * Identifiers with no matching row are simply absent from the result; SQL IN gives no
     * guarantee that rows come back in the order of the list.
     */
    @Transaction
    @Query("SELECT * FROM product WHERE product_identifier IN (:googleId)")
    fun queryProductByGoogleId(googleId: List<String>): MutableList<Product>

    /**
     * Declared non-null, so callers assume exactly one product carries that English name.
     */
    @Transaction
    @Query("SELECT * FROM product WHERE englishname =:englishName")
    fun queryProductByEnglishName(englishName: String): Product

    @Transaction
    @Query("SELECT * FROM product WHERE englishname IN (:englishNames)")
    fun queryProductByEnglishNames(englishNames: List<String>): MutableList<Product>

    /**
     * Nullable, so an unknown catId yields null rather than an error.
     */
    @Transaction
    @Query("SELECT * FROM product_sub_cat WHERE id =:catId")
    fun queryProductDetailByCatId(catId: Int): ProductDetail?

    @Transaction
    @Query("SELECT englishname FROM product_sub_cat WHERE id =:catId")
    fun querySubCatEnglishNameByCatId(catId: Int): String

    /**
     * Null when no product has that name; when several share it, the first row returned supplies
     * cat_id.
     */
    @Transaction
    @Query("SELECT cat_id FROM product WHERE name =:productName")
    fun querySubCatIdByProductName(productName: String): Int?

    @Transaction
    @Query("SELECT * FROM product_sub_cat WHERE englishname =:englishName")
    fun queryProductDetailByEnglishName(englishName: String): ProductDetail

    /**
     * Batch form of queryProductDetailByEnglishName: names with no sub-category row are left out
     * of the list.
     */
    @Transaction
    @Query("SELECT * FROM product_sub_cat WHERE englishname IN (:englishNames)")
    fun queryProductBySubCatEnglishNames(englishNames: List<String>): MutableList<ProductDetail>

    /**
     * Emits again whenever the tables the query reads change, so an observer sees the current
     * sub-category without polling.
     */
    @Transaction
    @Query("SELECT * FROM product_sub_cat WHERE englishname =:englishName")
    fun queryProductDetailLiveDataByEnglishName(englishName: String): LiveData<ProductDetail>

    /**
     * Returns the brainwaves_ids column as one stored String; any splitting into separate ids is
     * left to callers.
     */
    @Transaction
    @Query("SELECT brainwaves_ids FROM custom_package WHERE package_name=:packageName")
    fun queryBrainwavesIdsByPackageName(packageName: String): String

}
