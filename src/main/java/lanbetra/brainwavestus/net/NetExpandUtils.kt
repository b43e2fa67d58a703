/*
 * Holds one app-wide ApiService, built by NetUtils on first access and reused after that.
 */
package lanbetra.brainwavestus.net

import com.lanbetra.baselibrary.net.NetUtils
import lanbetra.brainwavestus.api.ApiService

object NetExpandUtils {
    val service: ApiService by lazy { NetUtils.instance.createService(ApiService::class.java) }
}
