/*
 * Shows the user's purchased sessions as a vertical list with spacing between items. initData
 * gives the RecyclerView a linear layout manager, the spacing decoration and an adapter that wraps
 * the shared data list. A background coroutine fetches the sessions from UserPurchasedModel, then
 * switches to the main thread to replace the list contents and refresh the adapter. The back
 * button finishes the activity, and presenter errors are ignored.
 */
package lanbetra.brainwavestus.ui.activity

import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lanbetra.baselibrary.mvp.BaseMvpActivity
import com.lanbetra.baselibrary.view.recyclerview.CommonItemDecoration
import lanbetra.brainwavestus.R
import lanbetra.brainwavestus.adapter.PurchasedSessionAdapter
import lanbetra.brainwavestus.bean.PurchasedSessionBean
import lanbetra.brainwavestus.mvp.model.UserPurchasedModel
import lanbetra.brainwavestus.mvp.presenter.PurchasedSessionPresenter
import lanbetra.brainwavestus.mvp.view.PurchasedSessionView
import lanbetra.brainwavestus.utils.dip2px
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class PurchasedSessionActivity : BaseMvpActivity<PurchasedSessionView, PurchasedSessionPresenter>(), PurchasedSessionView {
    private var lifecycleOwner: LifecycleOwner? = null
    /**
     * The adapter holds this same list instance, so the list is changed in place; assigning a new
     * list would leave the adapter showing the old one.
     */
    private val data by lazy { mutableListOf<PurchasedSessionBean>() }
    private val adapter by lazy { PurchasedSessionAdapter(data) }
    private val userPurchasedModel by lazy { UserPurchasedModel() }
    /**
     * The dp values are converted to pixels on first use, which needs the activity as context; the
     * 16dp value is reused for three of the arguments.
     */
    private val decoration by lazy {
        val right = dip2px(this, 16F)
        CommonItemDecoration(0, dip2px(this, 30F), right, dip2px(this, 40f),
                right, right)
    }

    override fun initView() {
        super.initView()
        lifecycleOwner = this
        findViewById<TextView>(R.id.tv_title).text = getString(R.string.purchase_session)
    }

    override fun initData() {
        findViewById<RecyclerView>(R.id.recycler_view).layoutManager = LinearLayoutManager(this)
        findViewById<RecyclerView>(R.id.recycler_view).addItemDecoration(decoration)
        findViewById<RecyclerView>(R.id.recycler_view).adapter = adapter
        // GlobalScope runs the fetch on a background dispatcher, so the model call does not block
        // the UI thread.
        GlobalScope.launch {
            val sessions = userPurchasedModel.getUserPurchasedSession(this@PurchasedSessionActivity)
            // Clearing the list and notifying the adapter happen together on the main thread, so
            // the RecyclerView never reads a half-replaced list during layout.
            launch(Dispatchers.Main) {
                data.clear()
                data.addAll(sessions)
                adapter.notifyDataSetChanged()
            }
        }
    }

    /**
     * These callbacks are empty, so on an error the list simply stays as it was, which is empty on
     * first load.
     */
    override fun onError(errorCode: Int, errorMsg: String) {
    }

    override fun onFailure() {
    }

    override fun onClickView(view: View?) {
        when (view?.id) {
            R.id.fl_back -> finish()
        }
    }

    override fun createPresenter() = PurchasedSessionPresenter()
    override fun getLayoutId() = R.layout.activity_purchased_session

    override fun initListener() {
        findViewById<FrameLayout>(R.id.fl_back).setOnClickListener(this)
    }
}
