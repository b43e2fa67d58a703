/*
 * Drives a search screen that shows hot keywords and the saved search history as two tag clouds,
 * and starts a search from a tapped tag or the keyboard's search action. initData binds each
 * TagAdapter to its backing list, requests hot keywords on a background coroutine and observes the
 * history LiveData. The adapters hold the list references, so every change is made in place and
 * followed by notifyDataChanged. When search is called with results, a new word is saved to
 * history, the results go to a shared view model and SearchDetailActivity opens.
 */
package lanbetra.brainwavestus.ui.activity

import android.content.Intent
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView

import androidx.lifecycle.Observer

import com.lanbetra.baselibrary.mvp.BaseMvpActivity
import com.zhy.view.flowlayout.FlowLayout
import com.zhy.view.flowlayout.TagAdapter
import com.zhy.view.flowlayout.TagFlowLayout

import lanbetra.brainwavestus.R
import lanbetra.brainwavestus.bean.KeywordDetailBean
import lanbetra.brainwavestus.bean.SearchHistory
import lanbetra.brainwavestus.mvp.presenter.SearchPresenter
import lanbetra.brainwavestus.mvp.view.SearchView
import lanbetra.brainwavestus.repository.SearchHistoryRepository
import lanbetra.brainwavestus.utils.ToastUtils
import lanbetra.brainwavestus.viewmodel.getSearchViewModel

import java.util.Collections

import kotlinx.android.synthetic.main.activity_search.*
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class SearchActivity : BaseMvpActivity<SearchView, SearchPresenter>(), SearchView {

    /**
     * Backs tagAdapter; after hotSearchKeyword it holds at most five entries.
     */
    private val keyword by lazy {
        mutableListOf<String>()
    }

    /**
     * Backs searchHistoryAdapter and is rebuilt from each history LiveData emission, in the order
     * delivered.
     */
    private val searchHistoryKeyword by lazy {
        mutableListOf<String>()
    }

    private val searchHistoryRepository by lazy { SearchHistoryRepository() }

    private val tagAdapter by lazy {

        // The adapter keeps this list instance, so the list is cleared and refilled rather than
        // reassigned.
        object : TagAdapter<String>(keyword) {
            override fun getView(parent: FlowLayout, position: Int, t: String): View {
                val layoutInflater = LayoutInflater.from(parent.context)
                val textView = layoutInflater.inflate(
                    R.layout.layout_search_keyword,
                    parent,
                    false
                ) as TextView
                textView.text = t
                return textView
            }
        }

    }

    private val searchHistoryAdapter by lazy {

        object : TagAdapter<String>(searchHistoryKeyword) {
            override fun getView(parent: FlowLayout, position: Int, t: String): View {

                val layoutInflater = LayoutInflater.from(parent.context)
                val textView = layoutInflater.inflate(
                    R.layout.layout_search_keyword,
                    parent,
                    false
                ) as TextView
                textView.text = t
                return textView
            }
        }
    }

    /**
     * Empty data only hides the title and leaves the previous tags showing. With eight keywords
     * the given list is shuffled in place and its first five are kept, so the pick is random; with
     * three, all three are shown as given.
     */
    override fun hotSearchKeyword(data: List<String>) {
        if (data.size > 0) {
            keyword.clear()
            if (data.size > 5) {
                //Collections.shuffle 打乱数据
                Collections.shuffle(data)
                // subList is a view of data, but addAll copies its elements into keyword.
                var list = data.subList(0, 5)
                keyword.addAll(list)
            } else {
                keyword.addAll(data)
            }
            tagAdapter.notifyDataChanged()
            tv_keyword_title.visibility = View.VISIBLE
        } else {
            tv_keyword_title.visibility = View.GONE
        }
    }

    override fun initData() {
        tfl_keyword.adapter = tagAdapter
        tfl_keyword_history.adapter = searchHistoryAdapter
        // The hot keyword request runs on a GlobalScope coroutine, off the main thread.
        GlobalScope.launch {
            presenter?.hotSearchKeyword()
        }
        searchHistoryRepository.querySearchHistoryLiveData()
            .observe(this, Observer {
                searchHistoryKeyword.clear()
                it.forEach {
                    val keyword = it.keyword
                    searchHistoryKeyword.add(keyword)
                }
                searchHistoryAdapter.notifyDataChanged()
                if (searchHistoryKeyword.size > 0) {
                    group_search_history.visibility = View.VISIBLE
                } else {
                    group_search_history.visibility = View.GONE
                }
            })
    }

    override fun onClickView(v: View?) {
        when (v?.id) {
            R.id.iv_search_delete -> edt_search.setText("")
            R.id.iv_search_history_delete -> {
                // The tags are not cleared here; the history observer refreshes the list after the
                // repository changes.
                searchHistoryRepository.delete()
            }
            R.id.tv_cancel -> {
                finish()
            }
        }
    }

    override fun initListener() {
        iv_search_history_delete.setOnClickListener(this)
        iv_search_delete.setOnClickListener(this)
        tv_cancel.setOnClickListener(this)
        tfl_keyword.setOnTagClickListener(object : TagFlowLayout.OnTagClickListener {
            override fun onTagClick(view: View?, position: Int, parent: FlowLayout?): Boolean {
                GlobalScope.launch {
                    // The size check skips the search if the list shrank between the tap and the
                    // coroutine running.
                    if (keyword.size > position) {
                        presenter?.search(keyword[position])
                    }
                }
                // Returning true marks the tap as handled.
                return true
            }
        })
        tfl_keyword_history.setOnTagClickListener(object : TagFlowLayout.OnTagClickListener {
            override fun onTagClick(view: View?, position: Int, parent: FlowLayout?): Boolean {
                GlobalScope.launch {
                    if (searchHistoryKeyword.size > position) {
                        presenter?.search(searchHistoryKeyword[position])
                    }
                }
                return true
            }
        })
        edt_search.setOnEditorActionListener(object : TextView.OnEditorActionListener {
            override fun onEditorAction(
                v: TextView?,
                actionId: Int,
                event: KeyEvent?
            ): Boolean {
                when (actionId) {
                    // unspecified action (0) or the search action, from the soft key or a key down
                    0, EditorInfo.IME_ACTION_SEARCH -> {
                        // A soft keyboard action has a null event. A hardware enter key sends both
                        // down and up, so only down searches, avoiding a double search.
                        if (event == null || event.action == KeyEvent.ACTION_DOWN) {
                            presenter?.search(edt_search.text.toString())
                        }
                    }
                }
                // Returning false lets the editor's default handling go on.
                return false
            }

        })
    }

    override fun createPresenter(): SearchPresenter = SearchPresenter()

    override fun onFailure() {
        // A toast must be shown on the main thread, and the presenter calls start from GlobalScope
        // coroutines, so this switches to Dispatchers.Main.
        GlobalScope.launch(Dispatchers.Main) {
            ToastUtils.showLongToastBottom(this@SearchActivity, getString(R.string.no_net))
        }
    }

    override fun search(data: List<KeywordDetailBean>, word: String) {
        // The duplicate check is an exact string match, so "Sleep" and "sleep" are stored as two
        // entries.
        val list = searchHistoryRepository.querySearchHistory()
        val history = mutableListOf<String>()
        list.forEach {
            val keyword = it.keyword
            history.add(keyword)
        }
        if (!history.contains(word)) {
            val searchHistory = SearchHistory()
            searchHistory.keyword = word
            searchHistoryRepository.insert(searchHistory)
        }
        // The results reach the detail screen through the view model rather than the intent;
        // postValue can be called off the main thread.
        getSearchViewModel(application, this)
            .searchLiveData
            .postValue(data)
        startActivity(Intent(this, SearchDetailActivity::class.java))
    }

    override fun onError(errorCode: Int, errorMsg: String) {
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_search
    }
}
