/*
 * Exposes the shared UserStatusLiveData, the same object for every instance.
 */
package lanbetra.brainwavestus.viewmodel

import androidx.lifecycle.ViewModel

class UserStatusViewModel : ViewModel() {
    val userLoginStatusLiveData: UserStatusLiveData = UserStatusLiveData.instance
}
