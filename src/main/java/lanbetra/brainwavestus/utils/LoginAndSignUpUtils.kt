package lanbetra.brainwavestus.utils

import android.text.TextUtils

/**
 * check input empty
 * @param checkStr check string
 * @return return true if any input is invalid, loop as many string as you want
 * be care the return value
 */
fun checkInputEmpty(vararg checkStr: String): Boolean {
    // Calling with no arguments counts as invalid and returns true.
    if (checkStr.isEmpty()) return true

    for (i in checkStr) {
        if (TextUtils.isEmpty(i)) return true
    }
    return false
}

/**
 * check phone number
 * @param phoneNumber phoneNumber
 * @return return true if the number has at least 11 characters
 */
fun checkPhoneNumber(phoneNumber: String): Boolean {
    // Only length is checked: any string of 11 or more characters returns true.
    if (phoneNumber.isEmpty()) return false
    return phoneNumber.length >= 11
}
