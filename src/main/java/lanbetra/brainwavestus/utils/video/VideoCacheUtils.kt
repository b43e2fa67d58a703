package lanbetra.brainwavestus.utils.video

import android.content.Context

import com.danikula.videocache.HttpProxyCacheServer

import lanbetra.brainwavestus.const_.getCourseCacheDir

class VideoCacheUtils private constructor() {
    private lateinit var context: Context

    /**
     * Must be called before newProxy, otherwise the lateinit context throws.
     */
    fun init(context: Context) {
        this.context = context
    }

    /**
     * Each call builds a new server, keeping at most 200 cached files in the course cache
     * directory.
     */
    fun newProxy(): HttpProxyCacheServer {
        return HttpProxyCacheServer.Builder(context)
            .maxCacheFilesCount(200)
            .cacheDirectory(context.getCourseCacheDir())
            .fileNameGenerator(MyFileNameGenerator())
            .build()
    }


    private object Holder {
        val manager = VideoCacheUtils()
    }

    companion object {
        val instance: VideoCacheUtils by lazy { Holder.manager }
    }
}
