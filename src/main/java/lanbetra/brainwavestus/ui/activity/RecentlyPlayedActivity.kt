/*
 * Shows the user's recently played items in a vertical list and keeps it current. initData asks
 * the presenter for the list, and getRecentlyPlayed copies whatever it is handed into the one list
 * the adapter holds. A play-status LiveData separately forces every row to redraw whenever it
 * emits, without reloading the data.
 */
package lanbetra.brainwavestus.ui.activity

import android.view.View
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.lanbetra.baselibrary.mvp.BaseMvpActivity
import com.lanbetra.baselibrary.view.recyclerview.CommonItemDecoration
import lanbetra.brainwavestus.R
import lanbetra.brainwavestus.adapter.RecentlyPlayedAdapter
import lanbetra.brainwavestus.bean.RecentlyPlayed
import lanbetra.brainwavestus.mvp.presenter.RecentlyPlayedPresenter
import lanbetra.brainwavestus.mvp.view.RecentlyPlayedView
import lanbetra.brainwavestus.utils.dip2px
import lanbetra.brainwavestus.viewmodel.getPlayStatusModel
import kotlinx.android.synthetic.main.activity_recently_played.*

class RecentlyPlayedActivity : BaseMvpActivity<RecentlyPlayedView, RecentlyPlayedPresenter>(),RecentlyPlayedView{
    // Created once and given to the adapter, so it must be changed in place rather than replaced,
    // or the adapter would keep showing the old list.
    private val data by lazy {
        mutableListOf<RecentlyPlayed>()
    }


    private val adapter by lazy {
        RecentlyPlayedAdapter(data)
    }

    private val decoration by lazy {
        val tb15 = dip2px(this, 15f)
        CommonItemDecoration(0,0,0,tb15,0,0)
    }

    override fun getLayoutId(): Int {
       return R.layout.activity_recently_played
    }

    override fun createPresenter(): RecentlyPlayedPresenter {
        return RecentlyPlayedPresenter()
    }

    override fun initData() {
        recycler_view.layoutManager = LinearLayoutManager(this)
        recycler_view.adapter = adapter
        presenter?.getUserRecentlyPlayed()
        // Observing with this activity as owner ties the subscription to its lifecycle, so it
        // never needs removing by hand.
        getPlayStatusModel(application, this).liveData.observe(this, Observer {
            adapter.notifyDataSetChanged()
        })
    }

    override fun initView() {
        super.initView()
        tv_title.text = getString(R.string.me_recently_played)
    }

    override fun onClickView(v: View?) {
        when (v?.id) {
            R.id.fl_back -> finish()
        }
    }

    override fun initListener() {
        fl_back.setOnClickListener(this)
    }

    // Clearing before adding makes a repeated delivery replace the rows instead of appending
    // duplicates; an empty list leaves the screen empty.
    override fun getRecentlyPlayed(data: List<RecentlyPlayed>) {
        this.data.clear()
        this.data.addAll(data)
        adapter.notifyDataSetChanged()
    }

    override fun onError(errorCode: Int, errorMsg: String) {

    }

    override fun onFailure() {

    }
}
