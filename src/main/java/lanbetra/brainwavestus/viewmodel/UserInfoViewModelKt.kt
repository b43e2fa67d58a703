/*
 * Gets the UserInfoViewModel held by the given owner, created through AndroidViewModelFactory.
 */
package lanbetra.brainwavestus.viewmodel

import android.app.Application
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

fun getUserInfoViewModel(
    context: Application,
    owner: ViewModelStoreOwner
): UserInfoViewModel {
    val userInfoViewModel: UserInfoViewModel by lazy {
        val viewModelFactory: ViewModelProvider.AndroidViewModelFactory =
            ViewModelProvider.AndroidViewModelFactory.getInstance(context)
        // The factory calls the Application constructor, and later calls with this owner reuse the
        // stored instance.
        ViewModelProvider(owner, viewModelFactory)
            .get(UserInfoViewModel::class.java)
    }
    return userInfoViewModel
}
