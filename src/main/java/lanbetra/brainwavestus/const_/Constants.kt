/*
 * Top-level helpers that read NetUtils' mBaseUrl on every call, so call them only after
 * BrainwavesApp has initialised it. Paths are appended without a separator, so the base must end
 * in "/"; getImagePath("/img/a.png") gives the base plus "img/a.png".
 */
package lanbetra.brainwavestus.const_

import android.content.Context
import android.net.Uri
import com.lanbetra.baselibrary.net.NetUtils
import java.io.File

/*
 * Addresses on the app's server, built from the base URL NetUtils was initialised with.
 */

/**
 * A relative image path gets the base URL; an absolute URL is kept.
 */
fun getImagePath(path: String) = if (path.startsWith("http")) path else NetUtils.instance.mBaseUrl + path.removePrefix("/")

/**
 * The audio of a track (or its "_bn" binaural version) by its englishname.
 */
fun getMusicPath(englishName: String) = "${NetUtils.instance.mBaseUrl}files/audio/${Uri.encode(englishName)}.wav"

fun getShareAudioUrl(trackId: String) = "${NetUtils.instance.mBaseUrl}files/share/$trackId.html"

/**
 * A getter, not a stored value, so each read uses the current base URL.
 */
val ABOUT_BRAINSPACE get() = "${NetUtils.instance.mBaseUrl}files/about.html"

val ORDER_INFO_SUBSCRIBE_NOTIFY_URL get() = "${NetUtils.instance.mBaseUrl}alipay/notify/subscription"

val ORDER_INFO_TRACK_NOTIFY_URL get() = "${NetUtils.instance.mBaseUrl}alipay/notify/track"

/**
 * Where played audio is cached.
 */
fun Context.getCourseCacheDir() = File(cacheDir, "course")

/**
 * filesDir is app-private and, unlike the cacheDir used by getCourseCacheDir, is not cleared as
 * cache.
 */
object ConsDownLoad {
    /**
     * The folder of the installation id file.
     */
    fun getUUIDPath(context: Context): String = context.filesDir.path
}
