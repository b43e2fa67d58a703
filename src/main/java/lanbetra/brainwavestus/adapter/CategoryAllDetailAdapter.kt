/*
 * Lists subcategories paired with their products: each row shows the subcategory's image and name
 * and a session count equal to the number of products. A tap opens product detail for that
 * subcategory using its id, name and image. The context comes from the parent at view creation.
 */
package lanbetra.brainwavestus.adapter

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import lanbetra.brainwavestus.R
import lanbetra.brainwavestus.bean.ProductDetail
import lanbetra.brainwavestus.const_.getImagePath
import lanbetra.brainwavestus.utils.jumpProductDetail
import lanbetra.brainwavestus.utils.loadImage

class CategoryAllDetailAdapter(val data: MutableList<ProductDetail>) :
    RecyclerView.Adapter<CategoryAllDetailHolder>() {

    /**
     * Assigned in onCreateViewHolder before any bind reads it.
     */
    private lateinit var context: Context

    override fun getItemCount(): Int {
        return data.size
    }

    override fun onBindViewHolder(holder: CategoryAllDetailHolder, position: Int) {
        val item = data[position]
        // The image is skipped when version_subcat_img is null or empty.
        if (!TextUtils.isEmpty(item.subcat.version_subcat_img)) {
            val imagePath = getImagePath(item.subcat.version_subcat_img)
            loadImage(context, holder.ivPoster, imagePath)
        }
        holder.tvTitle.text = item.subcat.name
        // session_number is a format string filled with the product count; for example, 3 products
        // substitute 3.
        holder.tvSessionNumber.text =
            context.getString(R.string.session_number, item.product.size)

        holder.itemView.setOnClickListener {
            // The numeric subcategory id is converted to a String for the call.
            jumpProductDetail(context,
                item.subcat.id.toString(),
                item.subcat.name,
                item.subcat.version_subcat_img,
            )
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CategoryAllDetailHolder {
        context = parent.context
        return CategoryAllDetailHolder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.layout_sub_cat_item,
                parent, false
            )
        )
    }
}
