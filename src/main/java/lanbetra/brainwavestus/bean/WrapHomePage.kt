package lanbetra.brainwavestus.bean

import androidx.room.Embedded
import androidx.room.Relation

/**
 * A home page row with its categories and sub categories, joined on home_page_id.
 */
data class WrapHomePage(
    @Embedded val homePageData: HomePage,
    @Relation(parentColumn = "home_page_id", entityColumn = "home_page_id")
    val category: List<HomePageCategory>,
    @Relation(parentColumn = "home_page_id", entityColumn = "home_page_id")
    val subcat: List<HomePageSubCat>
)
