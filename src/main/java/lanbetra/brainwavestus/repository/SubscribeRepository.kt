/*
 * Forwards subscription records to the subscribe DAO from DBUtils. The vararg writes loop with one
 * DAO call per item, while the MutableList overloads pass the whole list in a single call.
 */
package lanbetra.brainwavestus.repository

import androidx.lifecycle.LiveData
import lanbetra.brainwavestus.bean.SubscribeBean
import lanbetra.brainwavestus.db.DBUtils

class SubscribeRepository {

  /**
   * Fetched lazily on first use, like the DAOs in the other repositories.
   */
  private val subscribe by lazy {
    DBUtils.instance.db.subscribeDao()
  }

  fun delete(vararg data: SubscribeBean) {
    for (d in data) {
      subscribe.delete(d)
    }
  }

  fun deleteAll() {
    subscribe.deleteAll()
  }

  fun insert(vararg data: SubscribeBean) {
    for (d in data) {
      subscribe.insert(d)
    }
  }

  /**
   * Returns the list as it is at call time; the LiveData variant below lets observers see later
   * changes.
   */
  fun querySubscribeList(): MutableList<SubscribeBean> {
    return subscribe.querySubscribeList()
  }

  fun querySubscribeListLiveData(): LiveData<MutableList<SubscribeBean>> {
    return subscribe.querySubscribeListLiveData()
  }

  fun update(vararg data: SubscribeBean) {
    for (d in data) {
      subscribe.update(d)
    }
  }

  fun delete(data: MutableList<SubscribeBean>) {
    subscribe.delete(data)
  }

  fun insert(data: MutableList<SubscribeBean>) {
    subscribe.insert(data)
  }

  fun update(data: MutableList<SubscribeBean>) {
    subscribe.update(data)
  }

}
