/*
 * Forwards user info inserts, updates, deletes and reads to a DAO from DBUtils, including a login
 * check and a nullable lookup.
 */
package lanbetra.brainwavestus.repository

import androidx.lifecycle.LiveData
import lanbetra.brainwavestus.bean.UserInfo
import lanbetra.brainwavestus.db.DBUtils

class UserInfoRepository {

  private val userInfoDao by lazy {
    DBUtils.instance.db.userInfoDao()
  }

  fun delete() {
    userInfoDao.delete()
  }

  fun insert(data: UserInfo) {
    userInfoDao.insert(data)
  }

  /**
   * The Boolean comes straight from the DAO's isUserLogin query.
   */
  fun isUserInfoLogin(): Boolean {
    return userInfoDao.isUserLogin()
  }

  fun queryUserInfo(): UserInfo? {
    return userInfoDao.queryUserInfo()
  }

  fun queryUserInfoLiveData(): LiveData<UserInfo> {
    return userInfoDao.queryUserInfoLiveData()
  }

  fun update(data: UserInfo) {
    userInfoDao.update(data)
  }

  fun insert(data: List<UserInfo>) {
    userInfoDao.insert(data)
  }

  fun update(data: List<UserInfo>) {
    userInfoDao.update(data)
  }

}
