/*
 * Passes user collection records to a DAO from DBUtils, with calls keyed by user id alone or by
 * user id plus englishName. The vararg insert and update loop with one DAO call per item, while
 * the MutableList overloads pass the whole list in one call. Reads return the full table, one
 * entry by name, or only the englishName strings for a user.
 */
package lanbetra.brainwavestus.repository

import androidx.lifecycle.LiveData
import lanbetra.brainwavestus.bean.UserCollection
import lanbetra.brainwavestus.db.DBUtils

class UserCollectionRepository {

  private val userCollectionDao by lazy {
    DBUtils.instance.db.userCollectionDao()
  }

  fun deleteAll() {
    userCollectionDao.deleteAll()
  }

  /**
   * Takes only the user id, unlike the next method, which also narrows by englishName.
   */
  fun deleteUserCollection(userId: Int) {
    userCollectionDao.deleteUserCollection(userId)
  }

  fun deleteUserCollectionByEnglishName(englishName: String, userId: Int) {
    userCollectionDao.deleteUserCollectionByEnglishName(englishName, userId)
  }

  fun insert(vararg data: UserCollection) {
    for (d in data) {
      userCollectionDao.insert(d)
    }
  }

  fun queryAll(): MutableList<UserCollection> {
    return userCollectionDao.queryAll()
  }

  fun queryAllLiveData(): LiveData<MutableList<UserCollection>> {
    return userCollectionDao.queryAllLiveData()
  }

  fun queryUserAllCollectionEnglishName(userId: Int): MutableList<String> {
    return userCollectionDao.queryUserAllCollectionEnglishName(userId)
  }

  /**
   * The result is nullable, so callers must handle the case where no entry comes back.
   */
  fun queryUserCollectionByEnglishName(englishName: String, userId: Int): UserCollection? {
    return userCollectionDao.queryUserCollectionByEnglishName(englishName, userId)
  }

  fun update(vararg data: UserCollection) {
    for (d in data) {
      userCollectionDao.update(d)
    }
  }

  fun insert(data: MutableList<UserCollection>) {
    userCollectionDao.insert(data)
  }

  fun update(data: MutableList<UserCollection>) {
    userCollectionDao.update(data)
  }

}
