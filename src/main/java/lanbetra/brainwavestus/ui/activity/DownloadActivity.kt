/*
 * Shows the user's downloads in a vertical RecyclerView. initData attaches the adapter, asks the
 * presenter for the list and observes the play-status LiveData. getDownload replaces the contents
 * of the shared list in place. Both that path and the observer redraw every row with
 * notifyDataSetChanged.
 */
package lanbetra.brainwavestus.ui.activity

import android.view.View
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.lanbetra.baselibrary.mvp.BaseMvpActivity
import lanbetra.brainwavestus.R
import lanbetra.brainwavestus.adapter.DownloadAdapter
import lanbetra.brainwavestus.bean.Download
import lanbetra.brainwavestus.mvp.presenter.DownloadPresenter
import lanbetra.brainwavestus.mvp.view.DownloadView
import lanbetra.brainwavestus.viewmodel.getPlayStatusModel
import kotlinx.android.synthetic.main.activity_download.*

class DownloadActivity : BaseMvpActivity<DownloadView, DownloadPresenter>(), DownloadView {

// The adapter is given this same list instance, so the list must be changed in place rather than
// reassigned for the adapter to see new rows.
private val data: MutableList<Download> by lazy {
    mutableListOf<Download>()
}
private val adapter: DownloadAdapter by lazy {
    DownloadAdapter(data)
}


    override fun initView() {
        super.initView()
        tv_title.setText(R.string.me_download)
    }

    override fun getDownload(data: List<Download>) {
        this.data.clear()
        this.data.addAll(data)
        adapter.notifyDataSetChanged()
    }

    override fun onClickView(view: View?) {
        when (view?.id) {
            R.id.fl_back -> {
                finish()
            }
        }
    }

    override fun initData() {
        recycler_view.layoutManager = LinearLayoutManager(this)
        recycler_view.adapter = adapter
        presenter?.getUserDownload()
        // The observed value is not read; each change simply redraws all rows. Observation is tied
        // to this activity's lifecycle.
        getPlayStatusModel(application, this).liveData.observe(this,
             Observer {
                 adapter.notifyDataSetChanged()
             })
    }

    override fun onError(errorCode: Int, errorMsg: String) {
    }

    override fun onFailure() {
    }

    override fun initListener() {
        fl_back.setOnClickListener(this)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_download
    }

    override fun createPresenter(): DownloadPresenter {
        return DownloadPresenter()
    }
}
