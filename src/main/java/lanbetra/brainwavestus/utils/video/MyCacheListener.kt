/*
 * Listens to the caching proxy and records the now-playing song as downloaded once the URL is
 * fully cached; one shared instance is exposed.
 */
package lanbetra.brainwavestus.utils.video

import com.danikula.videocache.CacheListener
import com.lzx.starrysky.StarrySky

import lanbetra.brainwavestus.mvp.model.DownloadModel

import java.io.File

class MyCacheListener private constructor() : CacheListener {
    override fun onCacheAvailable(cacheFile: File?, url: String?, percentsAvailable: Int) {
        // Partial progress is ignored, and the song recorded is the one playing now, not one found
        // from url.
        if (VideoCacheUtils.instance.newProxy().isCached(url)) {
            DownloadModel().uploadDownload(StarrySky.with().getNowPlayingSongInfo())
        }
    }

    private object Holder {
        val manager = MyCacheListener()
    }

    companion object {
        val instance: MyCacheListener by lazy { Holder.manager }
    }
}
