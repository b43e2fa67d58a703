/*
 * Passes sub-category deletes, inserts, updates and queries straight to a DAO from the shared
 * database in DBUtils. The vararg write overloads call the DAO once per item, in argument order,
 * while the MutableList overloads hand the whole list to one DAO call. Reads come as a plain list
 * or as LiveData, filtered by category id or model id.
 */
package lanbetra.brainwavestus.repository

import androidx.lifecycle.LiveData
import lanbetra.brainwavestus.bean.CategorySubCat
import lanbetra.brainwavestus.db.DBUtils

class SubCatRepository {

  /**
   * The DAO is fetched on first use rather than at construction, so creating the repository does
   * not touch DBUtils.
   */
  private val subCatDao by lazy {
    DBUtils.instance.db.subCatDao()
  }

  /**
   * Passing no items makes no DAO call, and if one call throws, the items before it have already
   * been passed on.
   */
  fun deleteSubCat(vararg data: CategorySubCat) {
    for (item in data) {
      subCatDao.deleteSubCat(item)
    }
  }

  fun deleteSubCatAll() {
    subCatDao.deleteSubCatAll()
  }

  fun insertSubCat(vararg data: CategorySubCat) {
    for (item in data) {
      subCatDao.insertSubCat(item)
    }
  }

  fun queryAllSubCatLiveData(): LiveData<List<CategorySubCat>> {
    return subCatDao.queryAllSessionLiveData()
  }

  fun querySubCatByCategoryId(categoryId: Int): List<CategorySubCat> {
    return subCatDao.querySubCatByCategoryId(categoryId)
  }

  fun querySubCatLiveDataByCategoryId(categoryId: Int): LiveData<List<CategorySubCat>> {
    return subCatDao.querySubCatLiveDataByCategoryId(categoryId)
  }

  fun querySubCatLiveDataByModelId(modelId: Int): LiveData<List<CategorySubCat>> {
    return subCatDao.querySubCatLiveDataByModelId(modelId)
  }

  fun updateSubCat(vararg data: CategorySubCat) {
    for (item in data) {
      subCatDao.updateSubCat(item)
    }
  }

  fun deleteSubCat(data: MutableList<CategorySubCat>) {
    subCatDao.deleteSubCat(data)
  }

  fun insertSubCat(data: MutableList<CategorySubCat>) {
    subCatDao.insertSubCat(data)
  }

  fun updateSubCat(data: MutableList<CategorySubCat>) {
    subCatDao.updateSubCat(data)
  }

}
