/*
 * Hosts a four-tab bottom navigation and keeps one fragment per tab. It switches tabs in a single
 * transaction that hides every tab fragment, then shows the chosen one, adding it first if needed.
 * Internally a tab is a type from 1 to 4, while the tab layout uses positions 0 to 3;
 * getFragmentIndex and getFragmentType convert between the two. The current type lives in
 * mLastIndex, which is saved with the instance state, read back in onCreate, and can be overridden
 * by an intent extra in onNewIntent. Startup also starts the alert service, sets up the player,
 * requests storage permissions, shows a one-time guide overlay and asks the presenter for a bottom
 * banner.
 */
package lanbetra.brainwavestus.ui.activity

import android.Manifest
import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import android.view.View

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction

import com.lanbetra.baselibrary.mvp.BaseMvpActivity
import com.lzx.starrysky.StarrySky
import com.qw.soul.permission.SoulPermission
import com.qw.soul.permission.bean.Permission
import com.qw.soul.permission.bean.Permissions
import com.qw.soul.permission.callbcak.CheckRequestPermissionsListener

import lanbetra.brainwavestus.R
import lanbetra.brainwavestus.bean.BottomBanner
import lanbetra.brainwavestus.bean.TabBean
import lanbetra.brainwavestus.mvp.presenter.MainPresenter
import lanbetra.brainwavestus.mvp.view.MainView
import lanbetra.brainwavestus.service.AlertDialogService
import lanbetra.brainwavestus.ui.fragment.MeFragment
import lanbetra.brainwavestus.ui.fragment.PlayerFragment
import lanbetra.brainwavestus.ui.fragment.SessionsFragment
import lanbetra.brainwavestus.ui.fragment.SleepFragment
import lanbetra.brainwavestus.utils.AppExitUtils
import lanbetra.brainwavestus.utils.TusSp
import lanbetra.brainwavestus.utils.autoLauncherJump
import lanbetra.brainwavestus.utils.isSubscribe
import lanbetra.brainwavestus.utils.loadGifImage
import lanbetra.brainwavestus.utils.loadImage
import lanbetra.brainwavestus.utils.video.PlayUtils
import lanbetra.brainwavestus.view.CustomTabLayout

import kotlinx.android.synthetic.main.activity_main.*
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class MainActivity : BaseMvpActivity<MainView, MainPresenter>(), MainView {
    /**
     * The tab fragments are created when the activity is constructed. initView swaps in any
     * instances the fragment manager restored under the matching tag, onDestroy sets them to null,
     * and showFragment recreates one if it finds null.
     */
    private var mPlayerFragment: PlayerFragment? = PlayerFragment()
    private var mSleepFragment: SleepFragment? = SleepFragment()
    private var mSessionsFragment: SessionsFragment? = SessionsFragment()
    private var mMeFragment: MeFragment? = MeFragment()
    /**
     * Set by showFragment and used as the fragment tag on the first add. initView looks fragments
     * up by these same four strings.
     */
    private var tag = ""
    private var currentFragment: Fragment? = null
    private val BOTTOM_INDEX = "bottom_index"
    /**
     * Holds a fragment type (1 to 4), not a tab position. The default 3 opens the sessions
     * fragment, which is tab position 2.
     */
    private var mLastIndex = 3


    /**
     * The order of this list fixes which tab sits at each position, so it must match
     * getFragmentType: position 0 is player, 1 sleep, 2 sessions and 3 me.
     */
    private val tabNightData: ArrayList<TabBean> by lazy {
        arrayListOf<TabBean>().apply {
            this.add(TabBean(getString(R.string.home_player), R.color.app_theme_night_normal_color, R.color.app_theme_night_color, R.drawable.home_normal_player, R.drawable.home_select_player, "", ""))
            this.add(TabBean(getString(R.string.home_sleep), R.color.app_theme_night_normal_color, R.color.app_theme_night_color, R.drawable.home_normal_sleep, R.drawable.home_select_sleep, "", ""))
            this.add(TabBean(getString(R.string.home_sessions), R.color.app_theme_night_normal_color, R.color.app_theme_night_color, R.drawable.home_normal_sessions, R.drawable.home_select_sessions, "", ""))
            this.add(TabBean(getString(R.string.home_me), R.color.app_theme_night_normal_color, R.color.app_theme_night_color, R.drawable.home_normal_me, R.drawable.home_select_me, "", ""))
        }
    }


    override fun getLayoutId(): Int {
        return R.layout.activity_main
    }

    /**
     * Hiding every non-null tab fragment first leaves only the fragment shown afterwards visible
     * once the transaction commits.
     */
    private fun hideFragments(transaction: FragmentTransaction) {
        mPlayerFragment?.let { transaction.hide(it) }
        mSleepFragment?.let { transaction.hide(it) }
        mSessionsFragment?.let { transaction.hide(it) }
        mMeFragment?.let { transaction.hide(it) }
    }

    /**
     * index is a fragment type. A value outside 1 to 4 matches no branch, so currentFragment and
     * tag keep their values from the previous call.
     */
    private fun showFragment(index: Int) {
        mLastIndex = index
        val transaction = supportFragmentManager.beginTransaction()
        hideFragments(transaction)
        when (index) {
            1 -> {
                if (mPlayerFragment == null) mPlayerFragment = PlayerFragment()
                currentFragment = mPlayerFragment
                tag = "PLAYER"
            }
            2 -> {
                if (mSleepFragment == null) mSleepFragment = SleepFragment()
                currentFragment = mSleepFragment
                tag = "SLEEP"
            }
            3 -> {

                if (mSessionsFragment == null) mSessionsFragment = SessionsFragment()
                currentFragment = mSessionsFragment
                tag = "SESSIONS"
            }
            4 -> {
                if (mMeFragment == null) mMeFragment = MeFragment()
                currentFragment = mMeFragment
                tag = "ME"
            }
        }
        // The fragment is added with its tag only the first time. After that it is just shown, so
        // its state is kept between tab switches.
        if (currentFragment!!.isAdded) {
            transaction.show(currentFragment!!)
        } else {
            transaction.add(R.id.frame_layout, currentFragment!!, tag).show(currentFragment!!)
        }

        transaction.commit()
    }

    /**
     * The banner request completes through onBottomBanner. The free song is set only when the
     * StarrySky playlist is empty.
     */
    override fun initData() {
        //start alert dialog service
        AlertDialogService.enqueueWork(this, Intent())
        PlayUtils.get().addPlayerEventListener()
        if (StarrySky.with().getPlayList().size <= 0) {
            PlayUtils.get().setFreeSong(this)
        }
        //初始化数据
        this.presenter?.getBottomBanner()
    }

    override fun initView() {
        super.initView()
        // Tabs the fragment manager restored with the saved state are reused, so each tab has one
        // fragment.
        (supportFragmentManager.findFragmentByTag("PLAYER") as PlayerFragment?)?.let { mPlayerFragment = it }
        (supportFragmentManager.findFragmentByTag("SLEEP") as SleepFragment?)?.let { mSleepFragment = it }
        (supportFragmentManager.findFragmentByTag("SESSIONS") as SessionsFragment?)?.let { mSessionsFragment = it }
        (supportFragmentManager.findFragmentByTag("ME") as MeFragment?)?.let { mMeFragment = it }
        //显示默认显示菜单按钮
        showFragment(mLastIndex)
        // The tab layout wants a position, so the stored type is converted first: for example,
        // mLastIndex 3 selects position 2.
        bottom_nav_view.setTabDate(tabNightData)
        bottom_nav_view.setCurrentTab(getFragmentIndex(mLastIndex))
        // Both permission callbacks are empty, so the result of the request has no effect in this
        // class.
        SoulPermission.getInstance().checkAndRequestPermissions(Permissions.build(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE),
                object : CheckRequestPermissionsListener {
                    override fun onAllPermissionOk(allPermissions: Array<Permission>) {}
                    override fun onPermissionDenied(refusedPermissions: Array<Permission>) {
                    }
                })
        // The flag is written true the first time the guide is shown, so the overlay appears only
        // once for as long as the stored value lasts.
        if (!TusSp.getTusSp().getBooleanValue("IS_FIRST_SHOW_GUIDE", false)) {
            TusSp.getTusSp().saveBoolean("IS_FIRST_SHOW_GUIDE", true)
            iv_guide.visibility = View.VISIBLE
        } else {
            iv_guide.visibility = View.GONE
        }
    }

    /**
     * Only the guide view has this activity as its click listener, so a tap here simply dismisses
     * the overlay.
     */
    override fun onClickView(view: View?) {
        when (view?.id) {
            R.id.iv_guide -> {
                iv_guide.visibility = View.GONE
            }
        }
    }

    override fun initListener() {
        iv_guide.setOnClickListener(this)
        bottom_nav_view.setListener(object : CustomTabLayout.OnTabSelectListener {
            // Converts the position into a type before switching: for example, position 0 opens
            // type 1, the player.
            override fun onTabSelect(position: Int) {
                val index = getFragmentType(position)
                showFragment(index)
            }

            override fun onTabReselect(position: Int) {
            }
        })
    }

    override fun onError(errorCode: Int, errorMsg: String) {
    }

    override fun onFailure() {
    }

    override fun createPresenter(): MainPresenter {
        return MainPresenter()
    }

    /**
     * The body runs on the main dispatcher because it changes views. Subscribers get no banner. An
     * is_gif of 0 loads a still image, and any other value loads a GIF.
     */
    override fun onBottomBanner(data: BottomBanner) {
        GlobalScope.launch(Dispatchers.Main) {
            if (!isSubscribe()) {
                if (data.is_gif == 0) {
                    loadImage(this@MainActivity, iv_bottom_banner, data.image_url)
                } else {
                    loadGifImage(this@MainActivity, iv_bottom_banner, data.image_url)
                }
                iv_bottom_banner.visibility = View.VISIBLE
                iv_close_banner.visibility = View.VISIBLE
                // Closing uses INVISIBLE rather than GONE, so the banner area keeps its space in
                // the layout.
                iv_close_banner.setOnClickListener {
                    iv_bottom_banner.visibility = View.INVISIBLE
                    iv_close_banner.visibility = View.INVISIBLE
                }

                iv_bottom_banner.setOnClickListener {
                    autoLauncherJump(this@MainActivity, "url", data.jump_url)
                }
            }
        }
    }


    /**
     * The saved type is read before super.onCreate, so any setup that the super call triggers
     * already sees the restored tab.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        if (savedInstanceState != null) {
            mLastIndex = savedInstanceState.getInt(BOTTOM_INDEX)
        }
        super.onCreate(savedInstanceState)
    }


    /**
     * Clears the fragment references, then releases the player helper and StarrySky.
     */
    override fun onDestroy() {
        super.onDestroy()
        mPlayerFragment = null
        mSleepFragment = null
        mSessionsFragment = null
        mMeFragment = null
        PlayUtils.get().onDestroy()
        StarrySky.release()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // While the guide is visible, Back only closes it and consumes the event. Otherwise
        // AppExitUtils decides how the key is handled.
        if (keyCode == KeyEvent.KEYCODE_BACK && iv_guide.visibility == View.VISIBLE) {
            iv_guide.visibility = View.GONE
            return true;
        }
        return AppExitUtils.onKeyDown(this, keyCode);
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // If there is no intent or no extra, the current type is kept, so the same tab is shown
        // again.
        val jump = intent?.getIntExtra("INTENT_FRAGMENT_INDEX", mLastIndex) ?: mLastIndex;
        showFragment(jump)
        bottom_nav_view.setCurrentTab(getFragmentIndex(jump))
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Stores the type, not the position, which matches how onCreate reads it back.
        outState.putInt(BOTTOM_INDEX, mLastIndex)
    }

    /**
     * Maps types 1 to 4 onto positions 0 to 3. Any other type falls through to position 0.
     */
    private fun getFragmentIndex(fragmentType: Int): Int {
        var index = 0
        when (fragmentType) {
            1 -> {
                index = 0
            }
            2 -> {
                index = 1
            }
            3 -> {
                index = 2

            }
            4 -> {
                index = 3
            }
        }
        return index
    }

    /**
     * Maps positions 0 to 3 onto types 1 to 4. Any other position falls through to type 1, the
     * player.
     */
    private fun getFragmentType(index: Int): Int {
        var type = 1
        when (index) {
            0 -> {
                type = 1
            }
            1 -> {
                type = 2
            }
            2 -> {
                type = 3

            }
            3 -> {
                type = 4
            }
        }
        return type
    }
}
