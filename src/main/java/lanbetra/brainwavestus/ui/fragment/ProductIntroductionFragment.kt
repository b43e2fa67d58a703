/*
 * Shows a category description, passed in the arguments under "subCatDetail", in a single
 * TextView. The presenter's error and failure callbacks and the content and listener hooks are all
 * empty.
 */
package lanbetra.brainwavestus.ui.fragment

import android.view.View
import android.widget.TextView

import com.lanbetra.baselibrary.mvp.BaseMvpFragment

import lanbetra.brainwavestus.R
import lanbetra.brainwavestus.mvp.presenter.ProductIntroductionPresenter
import lanbetra.brainwavestus.mvp.view.ProductIntroductionView

class ProductIntroductionFragment : BaseMvpFragment<ProductIntroductionView, ProductIntroductionPresenter>(), ProductIntroductionView {

    override fun onContentViewCreated(view: View?) {
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_product_introduction
    }

    override fun createPresenter(): ProductIntroductionPresenter {
        return ProductIntroductionPresenter()
    }

    override fun onError(errorCode: Int, errorMsg: String) {
    }

    override fun onFailure() {
    }

    override fun loadArguments() {

        val bundle = arguments
        if (bundle == null) return
        val description = bundle.getString("subCatDetail")

        // When the description is missing, the TextView keeps its layout text. requireView needs
        // the view to already exist at this point.
        if (description == null) return
        requireView().findViewById<TextView>(R.id.tv_introduction).text = description

    }

    override fun bindListeners() {
    }


}
