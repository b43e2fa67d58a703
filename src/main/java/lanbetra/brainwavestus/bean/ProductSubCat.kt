package lanbetra.brainwavestus.bean

import android.os.Parcelable
import androidx.room.Entity
import androidx.room.PrimaryKey
import kotlinx.android.parcel.Parcelize

/**
 * A sub category (session) of the catalogue with its package prices; isSelectBn is local state.
 */
@Parcelize
@Entity(tableName = "product_sub_cat")
data class ProductSubCat(
    @PrimaryKey val id: Int,
    var isSelectBn: Boolean,
    val cat_identifier: String,
    val created_at: String,
    val ctype: String,
    val detail: String,
    val englishname: String,
    val free: Int,
    val hasbn: Int,
    val ifbest: Int,
    val image: String,
    val img: String,
    val ios_packagediscountprice: String,
    val ios_packagediscountprice_bn: String,
    val ios_packageprice: String,
    val ios_packageprice_bn: String,
    val ios_price: String,
    val ipad_image: String,
    val is_brainwaves: Int,
    val is_login: String,
    val isnew: Int,
    val keyword: String,
    val manual: String,
    val name: String,
    val new_product: Int,
    val num: Int,
    val packagebrainstate: String,
    val packagedescription: String,
    val packagediscountprice: String,
    val packagediscountprice_bn: String,
    val packagename: String,
    val packagename_en: String,
    val packageprice: String,
    val packageprice_bn: String,
    val pid: Int,
    val price: Double,
    val related_products: String,
    val tag_color: String,
    val tag_type: String,
    val teacher: String,
    val teacher_id: Int,
    val title: String,
    val unit: String,
    val updated_at: String,
    val version_subcat_img: String
) : Parcelable
