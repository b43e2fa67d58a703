/*
 * Shows one product category and its single products together in one scrolling list, with a
 * subscribe banner whose visibility follows the user's subscription state. loadArguments reads a
 * ProductDetail from the arguments and fills the two backing lists through initData. It then
 * observes the order LiveData, and each emission re-checks subscription and purchases, pushes the
 * resulting flags into both adapters and attaches a ConcatAdapter of the two. initView prepares
 * the RecyclerView's layout manager, decoration and banner text. bindListeners wires the banner
 * click and refreshes the singles whenever play status changes.
 */
package lanbetra.brainwavestus.ui.fragment

import android.text.TextUtils
import android.view.View
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.ConcatAdapter

import com.lanbetra.baselibrary.mvp.BaseMvpFragment
import com.lanbetra.baselibrary.view.recyclerview.CommonItemDecoration
import com.lanbetra.baselibrary.view.recyclerview.WrapRecyclerView
import com.lzx.starrysky.utils.SpUtil

import lanbetra.brainwavestus.R
import lanbetra.brainwavestus.adapter.ProductDetailCollectionAdapter
import lanbetra.brainwavestus.adapter.ProductDetailSinglesAdapter
import lanbetra.brainwavestus.bean.Order
import lanbetra.brainwavestus.bean.Product
import lanbetra.brainwavestus.bean.ProductDetail
import lanbetra.brainwavestus.bean.ProductSubCat
import lanbetra.brainwavestus.mvp.presenter.ProductDetailFragmentPresenter
import lanbetra.brainwavestus.mvp.view.ProductDetailFragmentView
import lanbetra.brainwavestus.repository.OrderRepository
import lanbetra.brainwavestus.utils.dip2px
import lanbetra.brainwavestus.utils.getBnEnglishName
import lanbetra.brainwavestus.utils.isSubscribe
import lanbetra.brainwavestus.utils.isUserBuySubCat
import lanbetra.brainwavestus.utils.jumpSubscribe
import lanbetra.brainwavestus.utils.queryUserBuyAllSinglesEnglishName
import lanbetra.brainwavestus.viewmodel.getPlayStatusModel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class ProductDetailFragment : BaseMvpFragment<ProductDetailFragmentView, ProductDetailFragmentPresenter>(), ProductDetailFragmentView {

    private val orderRepository: OrderRepository by lazy {
        OrderRepository()
    }

    /**
     * These lists are passed by reference into the adapters, so initData changes exactly what the
     * adapters render. After initData the collection list holds just the one subcat.
     */
    private val collectionList: MutableList<ProductSubCat> by lazy {
        ArrayList<ProductSubCat>()
    }
    private val singleList: MutableList<Product> by lazy {
        ArrayList<Product>()
    }
    val collectionAdapter : ProductDetailCollectionAdapter by lazy {
        ProductDetailCollectionAdapter(collectionList)
    }
    val singlesAdapter : ProductDetailSinglesAdapter by lazy {
        ProductDetailSinglesAdapter(singleList)
    }

    /**
     * Only the last of the six values is non-zero: 16dp converted to pixels. The context!! here
     * throws if this is first read while the fragment is detached.
     */
    private val decoration: CommonItemDecoration by lazy {
        CommonItemDecoration(0, 0, 0, 0, 0, (dip2px(context!!, 16f)))
    }

    /**
     * The when has no branches, so this override does nothing.
     */
    override fun onContentViewCreated(view: View?) {
        when (view?.id) {
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_product_detail
    }

    override fun createPresenter(): ProductDetailFragmentPresenter {
        return ProductDetailFragmentPresenter()
    }

    override fun onError(errorCode: Int, errorMsg: String) {
    }

    override fun onFailure() {
    }

    /**
     * Assigned at the start of loadArguments, before the observe call that reads it.
     */
    private lateinit var lifecycleOwner: LifecycleOwner

    override fun loadArguments() {
        lifecycleOwner = this

        val bundle = arguments
        // With no arguments or no ProductDetail, nothing is filled or observed, and no adapter is
        // ever attached.
        if (bundle == null) return

        val productDetail = bundle.getParcelable<ProductDetail>("ProductDetail")
        if (productDetail == null) return

        initData(productDetail)
        val subcatEnglishname = productDetail.subcat.englishname
        // The emitted order list itself is ignored; each emission only triggers a fresh check of
        // subscription and purchases.
        orderRepository.queryAllLiveData().observe(lifecycleOwner, Observer<List<Order>> {

            // This coroutine is not tied to the fragment's lifecycle. The requireView calls inside
            // it throw IllegalStateException if the view has been destroyed by the time they run.
            GlobalScope.launch(Dispatchers.Main) {
                // Subscribers get everything unlocked; otherwise the purchases decide what is unlocked
                val subscribe = isSubscribe()
                if (subscribe) {
                    collectionAdapter.setIsSubscribe(subscribe)
                    singlesAdapter.setIsSubscribe(subscribe)

                    requireView().findViewById<WrapRecyclerView>(R.id.recycler_view).run {
                        adapter = ConcatAdapter(collectionAdapter, singlesAdapter)
                    }
                    requireView().findViewById<ConstraintLayout>(R.id.subscribe_layout).visibility = View.GONE
                } else {
                    requireView().findViewById<ConstraintLayout>(R.id.subscribe_layout).visibility = View.VISIBLE
                    // Purchase is checked twice, once for the subcat name and once for the name
                    // from getBnEnglishName. Both flags go to each adapter.
                    val isBuySubCat = isUserBuySubCat(subcatEnglishname)
                    val isBuyBNSubcat = isUserBuySubCat(getBnEnglishName(subcatEnglishname))
                    val queryUserBuyAllSinglesEnglishName = queryUserBuyAllSinglesEnglishName()
                    collectionAdapter.setIsBuySubCat(isBuySubCat,isBuyBNSubcat)
                    singlesAdapter.setIsBuySubCat(isBuySubCat, isBuyBNSubcat, queryUserBuyAllSinglesEnglishName)

                    // The adapter is attached only after the purchase flags are set, so the first
                    // bind already reflects them; each emission attaches a new ConcatAdapter.
                    requireView().findViewById<WrapRecyclerView>(R.id.recycler_view).run {
                        adapter = ConcatAdapter(collectionAdapter, singlesAdapter)
                    }
                }
            }
        })
    }

    override fun initView() {
        super.initView()
        // TextUtils.isEmpty is true for both null and "", so either result falls back to the
        // string resource.
        var subscribeText = SpUtil.instance.getString("SUbSCRIBE_BUTTON_TITLE")
        if (TextUtils.isEmpty(subscribeText)){
            subscribeText = getString(R.string.subscribe_button_normal_text)
        }
        requireView().findViewById<TextView>(R.id.tv_try_free).setText(subscribeText)

        requireView().findViewById<WrapRecyclerView>(R.id.recycler_view).run {
            layoutManager = LinearLayoutManager(this@ProductDetailFragment.context)

            addItemDecoration(decoration)
        }
    }

    private fun initData(productDetail: ProductDetail?) {
        if (productDetail == null) return

        // Clearing before adding makes a repeated call replace the contents rather than append to
        // them.
        collectionList.clear()
        collectionList.add(productDetail.subcat)
        collectionAdapter.notifyDataSetChanged()

        singleList.clear()
        singleList.addAll(productDetail.product)
        // The subcat is set before notifyDataSetChanged, so the rebind already sees it.
        singlesAdapter.setSubCat(productDetail.subcat)
        singlesAdapter.notifyDataSetChanged()
    }

    override fun bindListeners() {

        requireView().findViewById<ConstraintLayout>(R.id.subscribe_layout).setOnClickListener {

            jumpSubscribe(context!!)
        }

        val application = activity!!.application
        val  playStatusEvent = getPlayStatusModel(application, this)
        // This is observed with the fragment as owner, not its view lifecycle. Any change in play
        // status redraws every single row.
        playStatusEvent.liveData.observe(this, Observer<Boolean> {
            singlesAdapter.notifyDataSetChanged()
        })

    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The adapters are lazy fields of the fragment, so they outlive the view. Only their own
        // cleanup runs here.
        singlesAdapter.onDestroy()
    }
}
