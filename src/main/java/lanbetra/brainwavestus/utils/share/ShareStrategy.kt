/*
 * One way of sharing a track, picked by its type key.
 */
package lanbetra.brainwavestus.utils.share

import android.content.Context

interface ShareStrategy {
    fun doShare(context: Context, trackId: String, trackDes: String, trackBs: String, imageUrl: String)
}
