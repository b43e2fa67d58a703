/*
 * Holds one process-wide UserStatusBean LiveData so all view models and observers share the latest
 * status.
 */
package lanbetra.brainwavestus.viewmodel

import androidx.lifecycle.MutableLiveData
import lanbetra.brainwavestus.bean.UserStatusBean

class UserStatusLiveData private constructor() : MutableLiveData<UserStatusBean>() {

    companion object {
        val instance: UserStatusLiveData by lazy { Holder.userStatusLiveData }
    }

    private object Holder {
        /**
         * The nested object creates this instance when it is first read.
         */
        val userStatusLiveData: UserStatusLiveData =
            UserStatusLiveData()
    }

}
