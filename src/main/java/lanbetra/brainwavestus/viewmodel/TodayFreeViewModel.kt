/*
 * Exposes the shared TodayFreeLiveData, the same object for every instance.
 */
package lanbetra.brainwavestus.viewmodel

import androidx.lifecycle.ViewModel

class TodayFreeViewModel : ViewModel() {
    val todayFreeLiveData: TodayFreeLiveData = TodayFreeLiveData.instance
}
