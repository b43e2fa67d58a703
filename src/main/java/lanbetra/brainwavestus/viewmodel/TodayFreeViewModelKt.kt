/*
 * Gets the TodayFreeViewModel held by the given owner; on the first request the factory creates it
 * with its no-argument constructor.
 */
package lanbetra.brainwavestus.viewmodel

import android.app.Application
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

fun getTodayFreeViewModel(
    context: Application,
    owner: ViewModelStoreOwner
): TodayFreeViewModel {
    val todayFreeViewModel: TodayFreeViewModel by lazy {
        val viewModelFactory: ViewModelProvider.AndroidViewModelFactory =
            ViewModelProvider.AndroidViewModelFactory.getInstance(context)
        // Later calls with the same owner return the stored instance until that owner's store is
        // cleared.
        ViewModelProvider(owner, viewModelFactory)
            .get(TodayFreeViewModel::class.java)
    }
    return todayFreeViewModel
}
