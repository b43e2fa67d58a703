/*
 * Validates form input before it is used. The two password checks show a long toast and return
 * false when a required field is null or when the repeat differs. emailCheck matches an address
 * against a simple pattern.
 */
package lanbetra.brainwavestus.utils

import android.content.Context
import lanbetra.brainwavestus.R
import java.util.regex.Pattern

fun checkChangPassword(
    context: Context,
    oldPassword: String?,
    newPassword: String?,
    repeatPassword: String?
): Boolean {
    // Only null counts as missing, so empty strings pass. oldPassword is only null-checked and is
    // never compared to anything.
    if (oldPassword != null && newPassword != null && repeatPassword != null) {
        if (repeatPassword != newPassword) {
            ToastUtils.showLongToast(context, context.getString(R.string.passwrod_inconformity))
            return false
        }
    } else {
        ToastUtils.showLongToast(context, context.getString(R.string.require_user_pass))
        return false
    }
    return true
}

fun checkRegister(
    context: Context,
    email: String?,
    password: String?,
    repeatPassword: String?
): Boolean {
    // email is neither required nor checked here; only the two passwords are.
    if (password != null && repeatPassword != null) {
        if (repeatPassword != password) {
            ToastUtils.showLongToast(context, context.getString(R.string.passwrod_inconformity))
            return false
        }
    } else {
        ToastUtils.showLongToast(context, context.getString(R.string.require_user_pass))
        return false
    }
    return true
}

//邮箱的格式的判断
fun emailCheck(str: String?): Boolean {
    if (str == null) {
        return false
    }
    val regex = "^([a-zA-Z0-9_-])+@([a-zA-Z0-9_-])+(\\.[a-zA-Z0-9_-]+)+"
    val p = Pattern.compile(regex)
    val m = p.matcher(str)
    return m.matches()
}
