/*
 * Mutable record of one screen ad's fields; every field defaults to an empty string except id,
 * which defaults to -1.
 */
package lanbetra.brainwavestus.bean

/**
 * Flags such as is_jump and is_newuser, and times such as start_time, are held as raw strings, not
 * parsed.
 */
data class ScreenAd(
    var appname: String = "",
    var bgurl: String = "",
    var created_at: String = "",
    var end_time: String = "",
    var id: Int = -1,
    var is_jump: String = "",
    var is_newuser: String = "",
    var is_subscription: String = "",
    var is_superpackage: String = "",
    var jump_data: String = "",
    var jump_type: String = "",
    var language: String = "",
    var platform: String = "",
    var start_time: String = "",
    var type: String = "",
    var updated_at: String = "",
    var version: String = ""
)
