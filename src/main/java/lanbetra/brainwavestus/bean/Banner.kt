/*
 * Describes one banner record held by Room; all fields have defaults, so an instance can be
 * created with no arguments.
 */
package lanbetra.brainwavestus.bean

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Stored in the banner table and keyed by id, which defaults to -1; every other column is a String
 * defaulting to empty.
 */
@Entity(tableName = "banner")
data class Banner(
    @PrimaryKey
    var id: Int = -1,
    var appname: String = "",
    var platform: String = "",
    var language: String = "",
    var image: String = "",
    var ios_image: String = "",
    var type: String = "",
    var click_next: String = "",
    var data: String = "",
    var start_time: String = "",
    var end_time: String = "",
    @JvmField var is_newuser: String = "",
    @JvmField var is_subscription: String = "",
    @JvmField var is_superpackage: String = "",
    var open_default: String = "",
    var created_at: String = "",
    var updated_at: String = ""
)
