/*
 * Wraps UserInfoRepository in an AndroidViewModel and passes each insert, update, delete and query
 * straight to it.
 */
package lanbetra.brainwavestus.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import lanbetra.brainwavestus.bean.UserInfo
import lanbetra.brainwavestus.repository.UserInfoRepository

class UserInfoViewModel : AndroidViewModel {

    /**
     * Built on first use, so creating the view model alone does not create the repository.
     */
    private val userInfoRepository: UserInfoRepository by lazy { UserInfoRepository() };

    fun delete() {
        userInfoRepository.delete()
    }

    fun insert(data: UserInfo) = userInfoRepository.insert(data)

    /**
     * The result may be null, and callers must handle that case.
     */
    fun queryUserInfo(): UserInfo? = userInfoRepository.queryUserInfo()

    fun queryUserInfoLiveData(): LiveData<UserInfo> =
        userInfoRepository.queryUserInfoLiveData()


    fun update(data: UserInfo) {
        userInfoRepository.update(data)
    }

    fun insert(data: List<UserInfo>) {
        userInfoRepository.insert(data)
    }

    fun update(data: List<UserInfo>) {
        userInfoRepository.update(data)
    }

    /**
     * AndroidViewModelFactory needs this single-Application constructor to create the class.
     */
    constructor(application: Application) : super(application)
}
