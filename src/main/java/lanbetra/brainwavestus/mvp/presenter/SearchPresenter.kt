/*
 * Requests hot search keywords and keyword search results through the lazily created model and
 * forwards each successful response to the attached view, if any. Results go through HttpCallback
 * overrides. A failed search is reported to the view, while every other error or failure path
 * leaves the view untouched.
 */
package lanbetra.brainwavestus.mvp.presenter

import com.lanbetra.baselibrary.mvp.BasePresenter
import com.lanbetra.baselibrary.net.HttpCallback
import lanbetra.brainwavestus.bean.KeywordDetailBean
import lanbetra.brainwavestus.mvp.model.SearchModel
import lanbetra.brainwavestus.mvp.view.SearchView

class SearchPresenter : BasePresenter<SearchView>() {

    private val searchModel by lazy { SearchModel() }

    fun hotSearchKeyword() {
        searchModel.hotSearchKeyword(object : HttpCallback<List<String>>() {
            override fun onSuccess(t: List<String>) {
                // view is null once the view has detached before the response arrives; the
                // keywords are then dropped.
                view?.hotSearchKeyword(t)
            }

            override fun onError(code: Int, message: String) {
            }

            override fun onFailure() {
            }
        })
    }

    fun search(keyword: String) {
        searchModel.search(keyword, object : HttpCallback<List<KeywordDetailBean>>() {
            override fun onFailure() {
                view?.onFailure()
            }

            override fun onSuccess(t: List<KeywordDetailBean>) {
                // The callback captures this call's keyword, so the results are paired with the
                // query that produced them even if another search starts before this one answers.
                view?.search(t, keyword)
            }

            override fun onError(code: Int, message: String) {
            }

        })
    }
}
