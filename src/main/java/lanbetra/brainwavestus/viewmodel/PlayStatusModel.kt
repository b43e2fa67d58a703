/*
 * Exposes the shared play-status live data, so every instance sees the same flag.
 */
package lanbetra.brainwavestus.viewmodel

import androidx.lifecycle.ViewModel

class PlayStatusModel : ViewModel() {
    val liveData: PlayStatusLivData = PlayStatusLivData.instance
}
