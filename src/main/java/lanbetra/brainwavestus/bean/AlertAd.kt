/*
 * Holds an alert ad's settings. Apart from the Int id, every field is a String, including the is_
 * and time fields. Every field has a default, so an instance can be created with no arguments.
 */
package lanbetra.brainwavestus.bean

data class AlertAd(
        var id:Int=-1,
        var appname:String="",
        var bgurl:String="",
        var created_at:String="",
        var end_time:String="",
        var is_jump:String="",
        var is_newuser:String="",
        var is_subscription:String="",
        var is_superpackage:String="",
        var jump_data:String="",
        var jump_type:String="",
        var language:String="",
        var platform:String="",
        var start_time:String="",
        var type:String="",
        var updated_at:String="",
        var version:String=""
)
