package lanbetra.brainwavestus.bean

import androidx.room.Embedded
import androidx.room.Relation

/**
 * A playlist with its courses, joined on playlist_id.
 */
data class WrapPlaylist(
    @Embedded val playlist: Playlist,
    @Relation(parentColumn = "id", entityColumn = "playlist_id")
    val courseName: List<PlaylistCourseName>
)
