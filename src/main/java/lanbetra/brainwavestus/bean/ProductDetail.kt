/*
 * Room result pairing one ProductSubCat with every Product whose cat_id equals the subcategory's
 * id, and parcelable for passing between components.
 */
package lanbetra.brainwavestus.bean

import android.os.Parcelable
import androidx.room.Embedded
import androidx.room.Relation
import kotlinx.android.parcel.Parcelize

@Parcelize
data class ProductDetail(@Embedded val subcat:ProductSubCat,
                    @Relation(entity = Product::class,entityColumn = "cat_id"
                        ,parentColumn = "id") val product:List<Product>):Parcelable
