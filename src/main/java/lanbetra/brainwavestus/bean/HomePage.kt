/*
 * Room entity for the home_page table, describing one home-page section plus its category and
 * subcat lists, which are held only in memory.
 */
package lanbetra.brainwavestus.bean

import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey

@Entity(tableName = "home_page")
data class HomePage (
    @PrimaryKey(autoGenerate = true)
    val home_page_id: Int,
    val id: Int,
    val category_num: Int,
    val englishname: String,
    val icon_img: String,
    val is_index_recommend: Int,
    val name: String,
    val sequence: Int,
    val show_limit: Int,
    @Ignore
    val category: List<HomePageCategory>,
    @Ignore
    val subcat: List<HomePageSubCat>
) {
    /**
     * Takes only the stored columns, so Room can build rows from the table; both ignored lists
     * start empty.
     */
    constructor(
        home_page_id: Int,
        id: Int,
        category_num: Int,
        englishname: String,
        icon_img: String,
        is_index_recommend: Int,
        name: String,
        sequence: Int,
        show_limit: Int
    ) : this(
        home_page_id,
        id,
        category_num,
        englishname,
        icon_img,
        is_index_recommend,
        name,
        sequence,
        show_limit,
        ArrayList(),
        ArrayList()
    )
}
