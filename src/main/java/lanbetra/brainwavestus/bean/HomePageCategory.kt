/*
 * Room entity for home_page_category rows, each linked to a parent home_page row; deleting the
 * parent cascades to its categories.
 */
package lanbetra.brainwavestus.bean

import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.PrimaryKey

@Entity(tableName = "home_page_category", foreignKeys = [
    ForeignKey (
        entity = HomePage::class,
        parentColumns = ["home_page_id"],
        childColumns = ["home_page_id"],
        onDelete = ForeignKey.CASCADE
    )
])
data class HomePageCategory (
    @PrimaryKey(autoGenerate = true)
    val category_id: Int,
    val id: Int,
    val english_name: String,
    val name: String,
    val sequence: Int,
    val show_limit: Int,
    var home_page_id: Int
)
