package lanbetra.brainwavestus.bean

/**
 * status 1 means the phone is bound; text is the server's message.
 */
data class BindPhone(
    var status: Int = 0,
    var text: String = ""
)
