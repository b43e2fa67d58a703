/*
 * Search results arrive together with the keyword they belong to, so the implementer can tell
 * which query they answer; hot keywords come separately as plain strings.
 */
package lanbetra.brainwavestus.mvp.view

import com.lanbetra.baselibrary.mvp.IView
import lanbetra.brainwavestus.bean.KeywordDetailBean

interface SearchView :IView{

    fun search(data: List<KeywordDetailBean>, keyword: String)

    fun hotSearchKeyword(data: List<String>)
}
