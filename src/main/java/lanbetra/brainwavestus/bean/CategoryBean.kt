/*
 * Room entity for table all_category; rows are keyed by englishname, not by the numeric id field.
 */
package lanbetra.brainwavestus.bean

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "all_category")
data class CategoryBean(
    @PrimaryKey
    val englishname: String,
    val id: Int,
    val length: String,
    val name: String,
    val sequence: Int,
    val subcat_num: Int,
    val version_category_img: String
)
