package lanbetra.brainwavestus.bean

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * A song a user downloaded; one row per user and song.
 */
@Entity(tableName = "download")
data class Download(
    @PrimaryKey(autoGenerate = true) var id: Int = 0,
    var userId: Int = -1,
    var songId: String = "",
    var songName: String = "",
    var songUrl: String = "",
    var songCover: String = "",
    var category: String = "",
    var brainstate: String = "",
    var description: String = "",
    var length: String = ""
)
