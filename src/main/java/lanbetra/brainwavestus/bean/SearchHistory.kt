package lanbetra.brainwavestus.bean

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Keyed by the keyword, so searching a word again keeps one row.
 */
@Entity(tableName = "search_history")
data class SearchHistory(@PrimaryKey var keyword: String = "")
