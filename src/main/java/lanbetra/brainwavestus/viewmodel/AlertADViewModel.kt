/*
 * Exposes the shared AlertAd live data, so every instance sees the same value.
 */
package lanbetra.brainwavestus.viewmodel

import androidx.lifecycle.ViewModel

class AlertADViewModel : ViewModel() {
    val adLivData: AlertADLivData = AlertADLivData.instance
}
