/*
 * Shows the user's favourite recordings in a vertical list and keeps that list current. initData
 * asks the presenter to load the collection once, then observes the repository's LiveData. Each
 * emission fetches favourite data from the presenter on a background coroutine and then, on the
 * main thread, replaces the contents of the data list the adapter was built with before notifying
 * it. Separately, each play-status change redraws every row without reloading the list.
 */
package lanbetra.brainwavestus.ui.activity

import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lanbetra.baselibrary.mvp.BaseMvpActivity
import com.lanbetra.baselibrary.view.recyclerview.CommonItemDecoration
import lanbetra.brainwavestus.R
import lanbetra.brainwavestus.adapter.FavouriteAdapter
import lanbetra.brainwavestus.bean.AddRecordings
import lanbetra.brainwavestus.mvp.presenter.UserFavouritePresenter
import lanbetra.brainwavestus.mvp.view.UserFavouriteView
import lanbetra.brainwavestus.repository.UserCollectionRepository
import lanbetra.brainwavestus.utils.dip2px
import lanbetra.brainwavestus.viewmodel.getPlayStatusModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class UserFavouriteActivity :
    BaseMvpActivity<UserFavouriteView, UserFavouritePresenter>() {
    private val collectionRepository by lazy {
        UserCollectionRepository()
    }
    private val adapter: FavouriteAdapter by lazy {
        FavouriteAdapter(data)
    }
    /**
     * Backing list handed to the adapter; it is only changed in place, by clearing and refilling
     * on the main thread.
     */
    private val data: MutableList<AddRecordings> by lazy {
        mutableListOf()
    }
    private val decoration by lazy {
        CommonItemDecoration(0, 0, 0, dip2px(this, 15f), 0, 0)
    }

    override fun initView() {
        super.initView()
        findViewById<TextView>(R.id.tv_title).text = getString(R.string.me_my_favourite)
    }

    /**
     * Presenter errors and failures are ignored, so the list keeps whatever it last showed.
     */
    override fun onError(errorCode: Int, errorMsg: String) {}

    override fun onFailure() {}

    override fun onClickView(view: View?) {
        when (view?.id) {
            R.id.fl_back -> {
                finish()
            }
        }
    }

    override fun initData() {
        findViewById<RecyclerView>(R.id.recycler_view).layoutManager = LinearLayoutManager(this)
        findViewById<RecyclerView>(R.id.recycler_view).adapter = adapter
        // Only this one load is requested explicitly; later refreshes come from the repository
        // observer below.
        presenter?.getUserCollection()
        collectionRepository.queryAllLiveData().observe(this) {
            GlobalScope.launch {
                // A null presenter yields an empty list, which clears the rows shown.
                val datas = presenter?.getUserFavouriteData() ?: mutableListOf()
                // The list the adapter shows is refilled and notified on the main thread.
                launch(Dispatchers.Main) {
                    data.clear()
                    data.addAll(datas)
                    adapter.notifyDataSetChanged()
                }
            }
        }

        // Play-status updates carry no list data; they only trigger a full redraw of the current
        // rows.
        getPlayStatusModel(application, this)
            .liveData
            .observe(this) {
                adapter.notifyDataSetChanged()
            }

    }

    override fun initListener() {
        findViewById<FrameLayout>(R.id.fl_back).setOnClickListener(this)
    }

    override fun createPresenter(): UserFavouritePresenter {
        return UserFavouritePresenter()
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_user_favourite
    }

}
