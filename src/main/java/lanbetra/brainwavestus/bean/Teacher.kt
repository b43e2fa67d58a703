/*
 * Pairs one TeacherInfo record with a read-only list of subcat strings.
 */
package lanbetra.brainwavestus.bean

data class Teacher(
    val subcat: List<String>,
    val teacher: TeacherInfo
)
