/*
 * Receives a list of CategorySubCat items through one callback and nothing else.
 */
package lanbetra.brainwavestus.mvp.view

import com.lanbetra.baselibrary.mvp.IView
import lanbetra.brainwavestus.bean.CategorySubCat

interface SleepTabView : IView {
    fun categorySbuCat(data: List<CategorySubCat>)

}
