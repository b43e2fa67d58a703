/*
 * Shows search results in a two-column grid, filled from a shared search LiveData rather than by a
 * request of its own. Each emission empties the list the adapter holds, copies the new results
 * into it and redraws, so the grid always matches the latest emission.
 */
package lanbetra.brainwavestus.ui.activity

import android.util.Log
import android.view.View
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import com.lanbetra.baselibrary.base.BaseActivity
import com.lanbetra.baselibrary.view.recyclerview.CommonItemDecoration
import lanbetra.brainwavestus.R
import lanbetra.brainwavestus.adapter.SearchDetailAdapter
import lanbetra.brainwavestus.bean.KeywordDetailBean
import lanbetra.brainwavestus.utils.dip2px
import lanbetra.brainwavestus.viewmodel.getSearchViewModel
import kotlinx.android.synthetic.main.activity_search_detail.*

class SearchDetailActivity : BaseActivity(){

    private val data by lazy {
        mutableListOf<KeywordDetailBean>()
    }

    private val adapter by lazy {
        SearchDetailAdapter(data)
    }

    // Spacings given in dp are converted to pixels for this screen's density before they reach the
    // decoration, which initView attaches to the grid.
    private val decoration by lazy {
        val t15 = dip2px(this, 15f)

        val side16 = dip2px(this, 16f)
        val tb20 = dip2px(this, 20f)

        CommonItemDecoration(t15,t15,side16,tb20,side16,tb20)

    }
    override fun getLayoutId():Int {
       return R.layout.activity_search_detail
    }

    override fun initData() {
        recycler_view.adapter = adapter
        getSearchViewModel(application, this).searchLiveData.observe(this, Observer {
            Log.e("==============================","size ${it.size}")
            data.clear()
            data.addAll(it)
            adapter.notifyDataSetChanged()
        })
    }

    override fun initView() {
        tv_title.text = getString(R.string.search_result)
        // A span count of 2 lays results out in pairs, left then right, row by row.
        recycler_view.layoutManager = GridLayoutManager(this,2)
        recycler_view.addItemDecoration(decoration)
    }

    override fun onClickView(v: View?) {
        when(v?.id){
            R.id.fl_back -> finish()
        }
    }

    override fun initListener() {
        fl_back.setOnClickListener(this)
    }
}
