/*
 * Stores a user's profile and account data as a row in the Room table user_info.
 */
package lanbetra.brainwavestus.bean

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "user_info")
data class UserInfo(
    @PrimaryKey
    var id: Int = 1,
    var user_id: Int? = -1,
    var age: Int = -1,
    @JvmField var is_login: Boolean? = false,
    var appname: String? = "",
    var avatar: String? = "",
    var device_num: Int? = -1,
    var integral: Int? = -1,
    var language: String? = "",
    var last_log_time: String? = "",
    var login_times: Int? = -1,
    var money: Int? = -1,
    var new_user: Int? = -1,
    var nickname: String? = "",
    var old_user: Int? = -1,
    var onlines: Int? = -1,
    var platform: String? = "",
    var preference_id: String? = "",
    var quhao: String? = "",
    var reg_app: String? = "",
    var reg_device: String? = "",
    var reg_device_id: String? = "",
    var reg_time: String? = "",
    var sex: String? = "",
    var sp_id: Int = -1,
    var status: Int? = -1,
    var tel: String? = "",
    var telpass: String? = "",
    var user_name: String? = "",
    var wx_openid: String? = ""
)
