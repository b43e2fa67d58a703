/*
 * Holds a teacher record whose fields are all mutable and all defaulted, so it can be built with
 * no arguments.
 */
package lanbetra.brainwavestus.bean

data class TeacherInfo(
    var appname: String = "",
    var ctime: String = "",
    var detail: String = "",
    var id: Int = -1,
    var image:  String = "",
    var index_recommend: Int = -1,
    var language: String = "",
    var platform: String = "",
    var sequence: Int = -1,
    var teacher_image: String = "",
    var uname: String = ""
)
