/*
 * Wraps each string value of the map as a multipart/form-data request body, keeping the map's key
 * order.
 */
package lanbetra.brainwavestus.net

import okhttp3.MediaType
import okhttp3.RequestBody

fun generateRequestBody(map: Map<String, String>): Map<String, RequestBody> =
    with(LinkedHashMap<String, RequestBody>()) {
        map.keys.forEach {
            put(it, RequestBody.create(MediaType.parse("multipart/form-data"), map[it]))
        }
        return@with this
    }
