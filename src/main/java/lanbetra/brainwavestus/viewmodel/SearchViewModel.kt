/*
 * Exposes the shared search-results live data, so clearing this view model leaves the stored list
 * intact.
 */
package lanbetra.brainwavestus.viewmodel

import androidx.lifecycle.ViewModel

class SearchViewModel : ViewModel() {
    val searchLiveData: SearchLiveData = SearchLiveData.instance
}
