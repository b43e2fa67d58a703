/*
 * Exposes the shared ScreenAd live data, so every instance sees the same value.
 */
package lanbetra.brainwavestus.viewmodel

import androidx.lifecycle.ViewModel

class ScreenADViewModel : ViewModel() {
    val adLivData: ScreenADLivData = ScreenADLivData.instance
}
