package lanbetra.brainwavestus.utils.video

import android.content.Context

import com.danikula.videocache.HttpProxyCacheServer

import lanbetra.brainwavestus.const_.getCourseCacheDir

class VideoCacheUtils private constructor() {
    private lateinit var context: Context
    private var proxy: HttpProxyCacheServer? = null

    /**
     * Must be called before newProxy, otherwise the lateinit context throws.
     */
    fun init(context: Context) {
        this.context = context
        proxy = null
    }

    /**
     * The first call after init builds the server, keeping at most 200 cached files in the course
     * cache directory; later calls hand out the same one.
     */
    @Synchronized
    fun newProxy(): HttpProxyCacheServer {
        return proxy ?: HttpProxyCacheServer.Builder(context)
            .maxCacheFilesCount(200)
            .cacheDirectory(context.getCourseCacheDir())
            .fileNameGenerator(MyFileNameGenerator())
            .build().also { proxy = it }
    }


    private object Holder {
        val manager = VideoCacheUtils()
    }

    companion object {
        val instance: VideoCacheUtils by lazy { Holder.manager }
    }
}
