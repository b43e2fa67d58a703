/*
 * Email-login screen with a literal title and a back button that finishes it. Adding itself in
 * onCreate and removing itself in onDestroy keeps LoginActivityCollector's list in step with the
 * live login screens, so finishAll reaches it only while it exists. initData has nothing to load.
 */
package lanbetra.brainwavestus.ui.activity

import android.os.Bundle
import android.view.View
import com.lanbetra.baselibrary.base.BaseActivity
import lanbetra.brainwavestus.R
import lanbetra.brainwavestus.utils.LoginActivityCollector
import kotlinx.android.synthetic.main.activity_email_login.*

class EmailLoginActivity : BaseActivity() {

    override fun initView() {
        tv_title.text = "邮箱登录"
    }

    override fun onClickView(view: View?) {
        when (view?.id) {
            R.id.fl_back -> {
                finish()
            }
        }
    }

    override fun initListener() {
        fl_back.setOnClickListener(this)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_email_login
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        LoginActivityCollector.addActivity(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        LoginActivityCollector.removeActivity(this)
    }

    override fun initData() {

    }
}
