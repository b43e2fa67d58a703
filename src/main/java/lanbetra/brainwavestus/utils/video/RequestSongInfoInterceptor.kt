/*
 * Acts as a StarrySky playback interceptor that asks for storage permissions and, once they are
 * granted, sends the song through the shared caching proxy. A song already cached is recorded as
 * downloaded at once; otherwise MyCacheListener is registered to record it when caching finishes.
 * The song's URL is then replaced by the proxy URL unless it is excluded.
 */
package lanbetra.brainwavestus.utils.video

import android.Manifest

import com.lzx.basecode.MainLooper
import com.lzx.basecode.SongInfo
import com.lzx.starrysky.intercept.InterceptorCallback
import com.lzx.starrysky.intercept.StarrySkyInterceptor
import com.qw.soul.permission.SoulPermission
import com.qw.soul.permission.bean.Permission
import com.qw.soul.permission.bean.Permissions
import com.qw.soul.permission.callbcak.CheckRequestPermissionsListener

import lanbetra.brainwavestus.mvp.model.DownloadModel

class RequestSongInfoInterceptor : StarrySkyInterceptor {
    override fun process(songInfo: SongInfo?, mainLooper: MainLooper, callback: InterceptorCallback) {
        SoulPermission.getInstance()
            .checkAndRequestPermissions(
                Permissions.build(
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                ),
                object : CheckRequestPermissionsListener {
                    override fun onAllPermissionOk(allPermissions: Array<Permission>) {

                        VideoCacheUtils.instance.newProxy().apply {
                            // A null song or URL becomes an empty key.
                            val key = songInfo?.songUrl ?: ""
                            if (isCached(key)) {
                                DownloadModel().uploadDownload(songInfo)
                            } else
                                registerCacheListener(MyCacheListener.instance, key)

                            val pUrl = getProxyUrl(key)
                            // Keys ending in .music and the song with id "Calm Down" keep their
                            // original URL.
                            if (!key.endsWith(".music")) {
                                if (songInfo?.songId != "Calm Down") {
                                    songInfo?.songUrl = pUrl
                                }
                            }
                        }
                    }

                    // On denial nothing is done, and the song plays from its original URL.
                    override fun onPermissionDenied(refusedPermissions: Array<Permission>) {

                    }
                })

        // This is called right after the request is made, not from inside the listener.
        callback.onContinue(songInfo)
    }
}
