package lanbetra.brainwavestus.bean

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * A song a user played, createTime in seconds; isFree is "true" or "false".
 */
@Entity(tableName = "recently_played")
data class RecentlyPlayed(
    @PrimaryKey(autoGenerate = true) var id: Int = 0,
    var userId: Int = -1,
    var songId: String = "",
    var createTime: Long = 0,
    var songName: String = "",
    var songUrl: String = "",
    var songCover: String = "",
    var category: String = "",
    var brainstate: String = "",
    var description: String = "",
    var length: String = "",
    @JvmField var isFree: String = "false"
)
