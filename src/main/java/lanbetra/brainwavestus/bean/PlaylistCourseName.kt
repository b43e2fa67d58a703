/*
 * Room entity storing one course English name per row under a playlist, with isBnSession false
 * unless set.
 */
package lanbetra.brainwavestus.bean

import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.PrimaryKey

/**
 * Deleting a playlist row removes all of its course rows through this cascade.
 */
@Entity(tableName = "play_list_course_name", foreignKeys =
[(ForeignKey(entity = Playlist::class, parentColumns = ["id"],
    childColumns = ["playlist_id"], onDelete = ForeignKey.CASCADE))])
data class PlaylistCourseName(
    @PrimaryKey(autoGenerate = true) var id: Int?,
    val playlist_id: Int,
    val course_english_name: String,
    val isBnSession: Boolean = false
)
