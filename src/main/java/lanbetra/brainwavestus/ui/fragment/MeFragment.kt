/*
 * The "Me" screen: one RecyclerView shows a ConcatAdapter that stacks user info, functions,
 * subscription, playlist title, playlists and a create-playlist row. Each section reads a list
 * held here; the list is changed in place and its adapter is notified. Login status, order,
 * playlist and collection LiveData trigger reloads. Each reload queries on Dispatchers.IO through
 * GlobalScope, then applies the results on Main. The order observer is added with observeForever
 * in initData and removed in onDestroyView.
 */
package lanbetra.brainwavestus.ui.fragment

import android.content.Intent
import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.ConcatAdapter
import com.lanbetra.baselibrary.mvp.BaseMvpFragment
import lanbetra.brainwavestus.R
import lanbetra.brainwavestus.adapter.MeCreatePlaylistAdapter
import lanbetra.brainwavestus.adapter.MeFunctionAdapter
import lanbetra.brainwavestus.adapter.MePlaylistAdapter
import lanbetra.brainwavestus.adapter.MePlaylistTitleAdapter
import lanbetra.brainwavestus.adapter.MeSubscribeAdapter
import lanbetra.brainwavestus.adapter.MeUserInfoAdapter
import lanbetra.brainwavestus.bean.Order
import lanbetra.brainwavestus.bean.Playlist
import lanbetra.brainwavestus.bean.UserInfo
import lanbetra.brainwavestus.bean.WrapPlaylist
import lanbetra.brainwavestus.mvp.presenter.MeFragmentPresenter
import lanbetra.brainwavestus.mvp.view.MeFragmentView
import lanbetra.brainwavestus.repository.OrderRepository
import lanbetra.brainwavestus.repository.PlaylistRepository
import lanbetra.brainwavestus.repository.UserCollectionRepository
import lanbetra.brainwavestus.ui.activity.SettingActivity
import lanbetra.brainwavestus.utils.getUserInfo
import lanbetra.brainwavestus.utils.isSubscribe
import lanbetra.brainwavestus.utils.isSuperPackageUser
import lanbetra.brainwavestus.viewmodel.UserInfoViewModel
import lanbetra.brainwavestus.viewmodel.UserStatusViewModel
import lanbetra.brainwavestus.viewmodel.getUserInfoViewModel
import lanbetra.brainwavestus.viewmodel.getUserStatusViewModel
import kotlinx.android.synthetic.main.fragment_me.*
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class MeFragment : BaseMvpFragment<MeFragmentView, MeFragmentPresenter>(), MeFragmentView {

    /**
     * Set in initView and read in initData, so initView must run first or the lateinit access
     * throws.
     */
    private lateinit var lifecycleOwner: LifecycleOwner

    /**
     * Shared by reference with MeUserInfoAdapter. It holds zero or one entry, refilled by
     * userInfoChange.
     */
    private val userInfos = mutableListOf<UserInfo>()
    private val userInfoAdapter: MeUserInfoAdapter by lazy {
        MeUserInfoAdapter(userInfos)
    }

    /**
     * Shared with MeSubscribeAdapter. It is empty for super-package users and holds one
     * placeholder Order for everyone else.
     */
    private val orders = mutableListOf<Order>()
    private val subscribeAdapter: MeSubscribeAdapter by lazy {
        MeSubscribeAdapter(orders)
    }
    private val functionAdapter: MeFunctionAdapter by lazy {
        MeFunctionAdapter()
    }
    private val playlistTitleAdapter: MePlaylistTitleAdapter by lazy {
        MePlaylistTitleAdapter()
    }
    private val mPlaylistAdapter: MePlaylistAdapter by lazy {
        MePlaylistAdapter(playlistData)
    }
    private val mCreatePlayListAdapter: MeCreatePlaylistAdapter by lazy {
        MeCreatePlaylistAdapter()
    }
    /**
     * Shared by reference with mPlaylistAdapter, so it is cleared and refilled rather than
     * reassigned. Index 0 is always the favourites entry.
     */
    private val playlistData: MutableList<WrapPlaylist> by lazy {
        mutableListOf<WrapPlaylist>().apply {
            add(
                WrapPlaylist(
                    Playlist(
                        getString(R.string.me_my_favourite),
                        999999, 999999),
                    mutableListOf()))

        }
    }

    private val playListRepository: PlaylistRepository by lazy { PlaylistRepository() }
    private val orderRepository: OrderRepository by lazy { OrderRepository() }

    /**
     * The argument order fixes the top-to-bottom order of the sections on screen.
     */
    private val mergeAdapter: ConcatAdapter by lazy {
        ConcatAdapter(
            userInfoAdapter, functionAdapter, subscribeAdapter, playlistTitleAdapter, mPlaylistAdapter, mCreatePlayListAdapter
        )
    }

    /**
     * Must run on the main thread because it notifies the adapter; both callers call it from a
     * Main launch. Example: two user playlists give three rows, favourites plus the two.
     */
    private fun changePlaylistData(playlist: List<WrapPlaylist>) {
        playlistData.clear()
        // The favourites entry always comes first, followed by the user's playlists
        playlistData.add(
            WrapPlaylist(
                Playlist(
                    getString(R.string.me_my_favourite),
                    999999, 999999),
                mutableListOf()))

            playlist.forEach {
                playlistData.add(it)
            }
        // A full notify is used because every row may have changed.
        mPlaylistAdapter.notifyDataSetChanged()
    }

    private val userInfoViewModel: UserInfoViewModel by lazy {
        // activity!! throws if the fragment is not attached when this is first read.
        getUserInfoViewModel(activity!!.application, this)
    }

    /**
     * Queries run on IO, and the adapters' lists are refilled and notified on Main. With no
     * signed-in user, the user list is left empty and playlists are looked up for user id -1.
     */
    private fun userInfoChange() {
        GlobalScope.launch(Dispatchers.IO) {
            val info = userInfoViewModel.queryUserInfo()
            // The flag is pushed to the adapter from the IO thread; it is drawn by the notify on
            // Main below.
            userInfoAdapter.isSubscribe(isSubscribe())
            // With no user, -1 is passed as the user id.
            val playlist = playListRepository.queryUserWrapPlaylistAll(info?.user_id ?: -1)
            // This child coroutine hops to Main so that lists and adapters are only touched on the
            // UI thread.
            launch(Dispatchers.Main) {
                userInfos.clear()
                if (info != null) {
                    userInfos.add(info)
                }
                changePlaylistData(playlist)
                userInfoAdapter.notifyDataSetChanged()
            }
        }
    }

    private val userStatusViewModel: UserStatusViewModel by lazy {
        getUserStatusViewModel(activity!!.application, this)
    }

    private val collectionRepository: UserCollectionRepository by lazy { UserCollectionRepository() }
    /**
     * Attaches the merged adapter, does a first load and subscribes to every source that can
     * change what is shown.
     */
    override fun initData() {
        recycler_view.layoutManager = LinearLayoutManager(context)
        recycler_view.adapter = mergeAdapter

        userInfoChange()
        // A LiveData observer also receives the current value when it becomes active, so a reload
        // can follow right after the first one.
        userStatusViewModel.userLoginStatusLiveData.observe(this, Observer {
            userInfoChange()
        })

        // This observer is not tied to a lifecycle, so onDestroyView has to remove it by hand.
        orderRepository.queryAllLiveData().observeForever(orderObsever)
        // The emitted list is ignored. The playlists are queried again for the current user id, so
        // the rows are limited to that user.
        playListRepository.queryAllLiveData().observe(lifecycleOwner, Observer<List<WrapPlaylist>> { playlist ->
            GlobalScope.launch(Dispatchers.IO) {
                val info = getUserInfo()
                val playlistList = playListRepository.queryUserWrapPlaylistAll(info?.user_id ?: -1)
                launch(Dispatchers.Main) {
                    changePlaylistData(playlistList)
                }
            }
        })

        // A collection change only redraws the playlist rows; it does not reload data.
        collectionRepository.queryAllLiveData().observe(this, Observer {
            mPlaylistAdapter.notifyDataSetChanged()
        })

    }

    /**
     * Lazy, so that observeForever and removeObserver get the same instance; removing a different
     * instance would leave this one registered.
     */
    private val orderObsever: Observer<List<Order>> by lazy {
        object : Observer<List<Order>> {
            override fun onChanged(it: List<Order>?) {
                GlobalScope.launch(Dispatchers.IO) {
                    val isSuperMember: Boolean = isSuperPackageUser()
                    // This starts its own coroutine to refresh the user info and playlists, for
                    // example after a purchase.
                    userInfoChange()
                    launch(Dispatchers.Main) {
                        orders.clear()
                        if (!isSuperMember) {
                            orders.add(Order())
                        }
                        subscribeAdapter.notifyDataSetChanged()
                    }
                }
            }
        }
    }

    /**
     * Icon 1 becomes the settings button and icon 2 is hidden but still takes up layout space.
     */
    override fun initView() {
        super.initView()
        lifecycleOwner = this
        iv_icon_1.visibility = View.VISIBLE
        iv_icon_2.visibility = View.INVISIBLE
        iv_icon_1.setImageResource(R.drawable.home_setting)
    }

    override fun initListener() {
        iv_icon_1.setOnClickListener(this)
    }

    override fun onViewClick(v: View?) {
        // Only iv_icon_1 is handled; it opens SettingActivity, and clicks with any other id do
        // nothing.
        when (v?.id) {
            R.id.iv_icon_1 -> {
                val intent = Intent(getAttachedContext(), SettingActivity::class.java)
                startActivity(intent)
            }
        }
    }

    override fun createPresenter(): MeFragmentPresenter {
        return MeFragmentPresenter()
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_me
    }

    /**
     * These presenter callbacks are empty, since this screen gets its data from repositories and
     * view models.
     */
    override fun onError(errorCode: Int, errorMsg: String) {
    }

    override fun onFailure() {
    }

    override fun userInfo(userInfo: UserInfo) {
    }


    override fun onDestroyView() {
        super.onDestroyView()
        // Uses the same lazy instance that initData registered.
        orderRepository.queryAllLiveData().removeObserver(orderObsever)
    }
}
