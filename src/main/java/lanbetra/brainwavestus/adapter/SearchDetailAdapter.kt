/*
 * Lists keyword search results as poster rows with a title and a session count, and opens the
 * product detail screen when a row is tapped. The context stored in onCreateViewHolder is reused
 * on bind for image loading, string formatting and navigation.
 */
package lanbetra.brainwavestus.adapter

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import lanbetra.brainwavestus.R
import lanbetra.brainwavestus.bean.KeywordDetailBean
import lanbetra.brainwavestus.const_.getImagePath
import lanbetra.brainwavestus.utils.jumpProductDetail
import lanbetra.brainwavestus.utils.loadImage

class SearchDetailAdapter(val data: MutableList<KeywordDetailBean>) : RecyclerView.Adapter<SearchDetailHolder>() {
    private lateinit var context: Context

    override fun getItemCount() = data.size

    override fun onBindViewHolder(holder: SearchDetailHolder, position: Int) {
        with(holder) {
            val bean = data[position]


            // The poster is loaded only when an image name is present, and getImagePath builds the
            // path that loadImage receives.
            if (!TextUtils.isEmpty(bean.version_subcat_img)) {
                val imgPath = getImagePath(bean.version_subcat_img!!)
                loadImage(context, ivPoster, imgPath)
            }


            tvTitle.text = bean.name
            // A single product shows its length. Any other count, such as 3, is formatted into the
            // session_number string.
            tvSessionNumber.text = if ((bean.product_num) == 1) bean.length
            else context.getString(R.string.session_number, bean.product_num)
            itemView.setOnClickListener {
                jumpProductDetail(context, bean.id.toString(), bean.name, bean.version_subcat_img)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SearchDetailHolder {
        val view = LayoutInflater.from(parent.context).inflate(
            R.layout.layout_sub_cat_item, parent, false
        )
        context = parent.context
        return SearchDetailHolder(view)
    }

}
