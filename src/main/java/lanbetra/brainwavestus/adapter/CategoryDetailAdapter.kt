/*
 * Lists the subcategories of one category with their image and name, plus either the length of the
 * single session or a session count. A tap opens product detail with the subcategory's id, name
 * and image. The context is captured in onCreateViewHolder and shared by image loading, string
 * formatting and navigation.
 */
package lanbetra.brainwavestus.adapter

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import lanbetra.brainwavestus.R
import lanbetra.brainwavestus.bean.CategorySubCat
import lanbetra.brainwavestus.const_.getImagePath
import lanbetra.brainwavestus.utils.jumpProductDetail
import lanbetra.brainwavestus.utils.loadImage

class CategoryDetailAdapter(val data: MutableList<CategorySubCat>) :
    RecyclerView.Adapter<CategoryDetailHolder>() {

    /**
     * Set in onCreateViewHolder, which precedes any bind of that holder.
     */
    private lateinit var context: Context

    override fun getItemCount(): Int {
        return data.size
    }

    override fun onBindViewHolder(holder: CategoryDetailHolder, position: Int) {
        val item = data[position]
        // No image load starts when version_subcat_img is null or empty.
        if (!TextUtils.isEmpty(item.version_subcat_img)) {
            val imagePath = getImagePath(item.version_subcat_img)
            loadImage(context, holder.ivPoster, imagePath)
        }
        holder.tvTitle.text = item.name
        // Only a product_num of exactly 1 shows the length text; any other value, 0 included, goes
        // through session_number, so 4 gives the string with 4 substituted.
        holder.tvSessionNumber.text =
            if (item.product_num == 1) item.length else context.getString(
                R.string.session_number,
                item.product_num
            )

        holder.itemView.setOnClickListener {
            // The id is converted to a String, and the same image field shown in the row is passed
            // on.
            jumpProductDetail(context,
                item.id.toString(),
                item.name,
                item.version_subcat_img,
            )
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CategoryDetailHolder {
        // The context is kept for binds, where it is needed for getString and loadImage.
        context = parent.context
        return CategoryDetailHolder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.layout_sub_cat_item,
                parent, false
            )
        )
    }
}
