package lanbetra.brainwavestus.bean

import android.os.Parcelable
import androidx.room.Entity
import androidx.room.PrimaryKey
import kotlinx.android.parcel.Parcelize

/**
 * One track of a sub category (cat_id = ProductSubCat.id). isSelectBn and currentProductIsBn are
 * local state: whether the binaural version is chosen.
 */
@Parcelize
@Entity(tableName = "product")
data class Product(
    @PrimaryKey val id: Int,
    var isSelectBn: Boolean,
    val brainstate: String,
    val cat_id: Int?,
    val created_at: String,
    val description: String,
    val discountprice: String,
    val discountprice_bn: String,
    val englishname: String,
    val ios_discountprice: String,
    val ios_discountprice_bn: String,
    val ios_price: String,
    val ios_price_bn: String,
    val length: String,
    val name: String,
    val price: String,
    val price_bn: String,
    val product_identifier: String,
    val related_products: String,
    val tips: String,
    val updated_at: String,
    var currentProductIsBn: Boolean
) : Parcelable
