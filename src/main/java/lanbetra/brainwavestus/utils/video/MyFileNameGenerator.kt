/*
 * Names each cached file by its URL's MD5 hash plus a .music extension.
 */
package lanbetra.brainwavestus.utils.video

import com.danikula.videocache.ProxyCacheUtils
import com.danikula.videocache.file.FileNameGenerator

class MyFileNameGenerator : FileNameGenerator {
    override fun generate(url: String?): String {
        return "${ProxyCacheUtils.computeMD5(url)}.music"
    }

}
