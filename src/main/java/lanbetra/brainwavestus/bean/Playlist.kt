/*
 * Room table of named playlists per user_id; a null id lets Room generate one.
 */
package lanbetra.brainwavestus.bean

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "playlist")
data class Playlist(
    var list_name: String,
    @PrimaryKey(autoGenerate = true) var id: Int?,
    val user_id: Int
)
