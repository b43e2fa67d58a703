/*
 * Shows a two-tab login screen in which a ViewPager holds a code-login page and an email-login
 * page, with a TabLayout bound to the pager. The page list and adapter are built lazily, when
 * initData first touches them. The activity adds itself to LoginActivityCollector in initView and
 * removes itself in onDestroy. The back icon finishes it.
 */
package lanbetra.brainwavestus.ui.activity

import android.view.View
import android.widget.ImageView
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import com.lanbetra.baselibrary.base.BaseActivity
import lanbetra.brainwavestus.R
import lanbetra.brainwavestus.adapter.LoginFragmentAdapter
import lanbetra.brainwavestus.bean.LoginFragmentData
import lanbetra.brainwavestus.ui.fragment.CodeLoginFragment
import lanbetra.brainwavestus.ui.fragment.EmailLoginFragment
import lanbetra.brainwavestus.utils.LoginActivityCollector

class LoginHomeActivity : BaseActivity() {

    /**
     * List order sets tab order, with code login at index 0 and email login at index 1; lazy
     * delays the getString calls until first use.
     */
    private val data:List<LoginFragmentData> by lazy {
        val temp = arrayListOf<LoginFragmentData>()
        temp.add(LoginFragmentData(CodeLoginFragment(), getString(R.string.code_login_title)))
        temp.add(LoginFragmentData(EmailLoginFragment(), getString(R.string.email_login_title)))
       temp
    }

    private val adapter: LoginFragmentAdapter by lazy {
        LoginFragmentAdapter(supportFragmentManager,
                                                    FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT,
                                                    data)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_login_home
    }

    override fun initData() {
        findViewById<ViewPager>(R.id.view_pager).adapter=adapter
        // The pager's adapter is set on the line above because the tabs are built from that
        // adapter's pages.
        findViewById<TabLayout>(R.id.tab_layout).setupWithViewPager(findViewById(R.id.view_pager))

    }

    override fun initView() {
        LoginActivityCollector.addActivity(this)
    }

    override fun onClickView(v: View?) {
        when(v?.id){
            R.id.iv_back->finish()
        }
    }

    override fun initListener() {
        findViewById<ImageView>(R.id.iv_back).setOnClickListener(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        LoginActivityCollector.removeActivity(this)
    }
}
