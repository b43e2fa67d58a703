/*
 * Adds, detects and strips the _bn suffix on English names, and splits pipe-separated id lists.
 */
package lanbetra.brainwavestus.utils

/**
 * 通过 _bn 后缀判断是否为 bn 会话
 */
fun isBnSession(englishName: String): Boolean {
    return englishName.endsWith("_bn")
}

fun getBnEnglishName(englishName: String): String {
    return "${englishName}_bn"
}

fun changeBnEnglish(englishName: String): String {
    // Removes every _bn occurrence, not only a trailing one.
    return englishName.replace("_bn", "")
}

/**
 * 获取自定义分类的名称
 */
fun getCustomPackageEnglishName(brainwavesIds: String): List<String> {
    return brainwavesIds.split("|")
}
