/*
 * Shows categories, each with a poster and its name; a tap opens the category detail screen with
 * the category's id and name. The context is taken from the parent in onCreateViewHolder and then
 * reused for image loading and navigation.
 */
package lanbetra.brainwavestus.adapter

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import lanbetra.brainwavestus.R
import lanbetra.brainwavestus.bean.CategoryBean
import lanbetra.brainwavestus.const_.getImagePath
import lanbetra.brainwavestus.utils.jumpCategoryDetailActivity
import lanbetra.brainwavestus.utils.loadImage

class CategoryAdapter(val data: MutableList<CategoryBean>) :
    RecyclerView.Adapter<CategoryHolder>() {

    /**
     * Assigned in onCreateViewHolder, which always runs before a holder is bound.
     */
    private lateinit var context: Context

    override fun getItemCount(): Int {
        return data.size
    }

    override fun onBindViewHolder(holder: CategoryHolder, position: Int) {
        val item = data[position]
        // The path is built with getImagePath only when version_category_img is non-null and
        // non-empty.
        if (!TextUtils.isEmpty(item.version_category_img)) {
            val imagePath = getImagePath(item.version_category_img)
            loadImage(context, holder.ivPoster, imagePath)
        }
        holder.tvTitle.text = item.name

        holder.itemView.setOnClickListener {
            // The fourth argument is passed as true for every category row.
            jumpCategoryDetailActivity(context, item.id, item.name, true)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CategoryHolder {
        context = parent.context
        return CategoryHolder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.layout_activity_sessions_item,
                parent, false
            )
        )
    }
}
