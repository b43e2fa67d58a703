/*
 * Gets the UserStatusViewModel held by the given owner; on the first request the factory creates
 * it with its no-argument constructor.
 */
package lanbetra.brainwavestus.viewmodel

import android.app.Application
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

fun getUserStatusViewModel(
    context: Application,
    owner: ViewModelStoreOwner
): UserStatusViewModel {
    val userStatusViewModel: UserStatusViewModel by lazy {
        val viewModelFactory: ViewModelProvider.AndroidViewModelFactory =
            ViewModelProvider.AndroidViewModelFactory.getInstance(context)
        // Repeat calls with the same owner return that stored instance, whose field points at the
        // shared status LiveData.
        ViewModelProvider(owner, viewModelFactory)
            .get(UserStatusViewModel::class.java)
    }
    return userStatusViewModel
}
