/*
 * Carries a text string and an integer code together as one immutable value.
 */
package lanbetra.brainwavestus.bean

data class SendSMS(
    val text: String,
    val code: Int
)
