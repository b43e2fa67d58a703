/*
 * Room entity holding one subcategory row of a home page, tied to its parent HomePage row through
 * home_page_id.
 */
package lanbetra.brainwavestus.bean

import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.PrimaryKey

/**
 * Deleting a HomePage row also deletes every subcategory row whose home_page_id matches it.
 */
@Entity(tableName = "home_page_sub_cat", foreignKeys =
[(ForeignKey(entity = HomePage::class, parentColumns = ["home_page_id"],
    childColumns = ["home_page_id"], onDelete = ForeignKey.CASCADE))])
/**
 * subcat_id is the local key, and inserting 0 lets Room generate it; id is stored as a separate
 * column.
 */
data class HomePageSubCat(@PrimaryKey(autoGenerate = true) val subcat_id: Int,
                          val id: Int, val name: String, val englishname: String,
                          val version_subcat_img: String, val ctype: String,
                          val tag_type: String, val length: String, val product_num: Int,
                          val tag_color: String, var model_name: String?, var home_page_id: Int) {
}
