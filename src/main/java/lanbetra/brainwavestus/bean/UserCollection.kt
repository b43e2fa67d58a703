package lanbetra.brainwavestus.bean

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * A favourite: the englishname a user collected.
 */
@Entity(tableName = "user_collection")
data class UserCollection(
    @PrimaryKey(autoGenerate = true) var id: Int = 0,
    var englishName: String = "",
    var userId: Int = -1
)
