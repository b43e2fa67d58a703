/*
 * Shows a two-column grid of sub-categories for one category and inserts or removes a subscribe
 * entry at index 2 depending on subscription state. initData binds the adapter, shows the loading
 * dialog, asks the presenter for the category's sub-categories and observes the stored orders so
 * each change re-runs the subscription check. The presenter answers through categorySbuCat,
 * onError or onFailure, and each of them dismisses the dialog. The data list backs the adapter, so
 * every change to it is followed by the matching notify call.
 */
package lanbetra.brainwavestus.ui.fragment

import android.text.TextUtils
import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import com.lanbetra.baselibrary.mvp.BaseMvpFragment
import com.lzx.starrysky.utils.SpUtil
import lanbetra.brainwavestus.R
import lanbetra.brainwavestus.adapter.SleepTabAdapter
import lanbetra.brainwavestus.adapter.TAB_TYPE
import lanbetra.brainwavestus.bean.CategorySubCat
import lanbetra.brainwavestus.bean.Order
import lanbetra.brainwavestus.mvp.presenter.SleepTabPresenter
import lanbetra.brainwavestus.mvp.view.SleepTabView
import lanbetra.brainwavestus.repository.OrderRepository
import lanbetra.brainwavestus.ui.dialog.LoadingDialog
import lanbetra.brainwavestus.utils.isSubscribe
import kotlinx.android.synthetic.main.fragment_sleep_tab.view.*
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class SleepAllTabFragment : BaseMvpFragment<SleepTabView, SleepTabPresenter>(), SleepTabView {

    /**
     * Built lazily on first use, so context is read only once the fragment is attached.
     */
    private val loadingDialog by lazy { LoadingDialog(context!!) }
    private val data by lazy { ArrayList<CategorySubCat>() }
    /**
     * The adapter holds this same list instance, so edits to data show up after a notify call.
     */
    private val adapter by lazy { SleepTabAdapter(data) }

    companion object {
        fun getInstance() = SleepAllTabFragment()
    }

    private lateinit var lifecycleOwner:LifecycleOwner

    override fun initData() {
        lifecycleOwner =this@SleepAllTabFragment

        view!!.recycler_view.adapter = adapter
        // A missing bundle or key gives -1, which is still passed to the presenter.
        val categoryId = arguments?.getInt("CATEGORY_ID", -1) ?: -1
        arguments?.getInt("CATEGORY_MODEL_ID", -1)

        loadingDialog.show()
        presenter?.getSubCatByCategoryId(categoryId)
        val ordersLiveData = OrderRepository().queryAllLiveData()

        // Re-check the subscription state whenever the orders change
        ordersLiveData.observe(lifecycleOwner, Observer<List<Order>> {
            GlobalScope.launch(Dispatchers.Main) {
                if (isSubscribe()) {
                    removeSubscribeView()
                } else {
                    addSubscribeView()
                }
            }
        })
    }

    // Inserts a subscribe entry at position 2 unless it is already there
    private fun addSubscribeView() {
        // Only lists with more than three items get the entry: with five items it lands at index 2
        // and the size becomes six, while a three-item list is left unchanged. A second call sees
        // the marker name at index 2 and does nothing.
        if (data.size > 3 && data[2].englishname != "buy_subscribe") {
            val categorySubCat = CategorySubCat()
            categorySubCat.englishname = "buy_subscribe"
            // A stored title wins, and an empty or absent one falls back to the string resource.
            var name = SpUtil.getInstance().getString("SUbSCRIBE_BUTTON_TITLE")
            if (TextUtils.isEmpty(name)) {
                name = getString(R.string.subscribe_button_normal_text)
            }
            categorySubCat.name = name
            data.add(2, categorySubCat)
            adapter.notifyItemInserted(2)
        }
    }

    private fun removeSubscribeView() {
        // After an insertion the list holds at least five items, so this guard lets the marker be
        // removed again.
        if (data.size > 3 && data[2].englishname == "buy_subscribe") {
            data.removeAt(2)
            adapter.notifyItemRemoved(2)
        }
    }

    override fun initViews(view: View?) {
    }

    override fun initView() {
        super.initView()
        // Zero durations and no change animations make the insert and removal at index 2 appear at
        // once.
        view!!.recycler_view.itemAnimator?.addDuration = 0
        view!!.recycler_view.itemAnimator?.changeDuration = 0
        view!!.recycler_view.itemAnimator?.moveDuration = 0
        view!!.recycler_view.itemAnimator?.removeDuration = 0
        (view!!.recycler_view.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false

        view!!.recycler_view.layoutManager = GridLayoutManager(context, 2).apply {
            spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                // A tab takes one column, every other type spans the full row
                override fun getSpanSize(position: Int): Int {
                    // The grid has two columns, so a span of 2 fills the whole row.
                    return when (adapter.getItemViewType(position)) {
                        TAB_TYPE -> 1
                        else -> 2
                    }
                }
            }
        }

    }

    override fun categorySbuCat(subCat: List<CategorySubCat>) {
        view!!.group_no_net.visibility = View.GONE
        // An empty result keeps the previous list and only dismisses the loading dialog.
        if (subCat.size > 0) {
            // The list is replaced in place and then redrawn in full. The inner launch queues the
            // dialog dismissal and the subscribe check to run after this block, so the marker goes
            // into the new list.
            GlobalScope.launch(Dispatchers.Main) {
                data.clear()
                data.addAll(subCat)
                adapter.notifyDataSetChanged()
                launch(Dispatchers.Main) {
                    loadingDialog.dismiss()
                    if (!isSubscribe()) {
                        addSubscribeView()
                    }
                }
            }
        } else {
            loadingDialog.dismiss()
        }
    }

    override fun onError(errorCode: Int, errorMsg: String) {
        loadingDialog.dismiss()
        // Unlike onFailure, an error hides the no-network group instead of showing it.
        view!!.group_no_net.visibility = View.GONE
    }

    override fun onFailure() {
        view!!.group_no_net.visibility = View.VISIBLE
        loadingDialog.dismiss()
    }

    override fun createPresenter() = SleepTabPresenter()

    override fun getLayoutId() = R.layout.fragment_sleep_tab

    override fun lazyLoad() {

    }
}
