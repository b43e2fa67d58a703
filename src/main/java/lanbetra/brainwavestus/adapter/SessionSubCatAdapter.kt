/*
 * Binds HomePageSubCat items to poster cards that show a session count, a title and an image, and
 * opens the product detail screen on tap. The isIndexRecommend constructor flag sets how many
 * cards fit per screen. The Context kept from onCreateViewHolder serves string formatting, image
 * loading and navigation.
 */
package lanbetra.brainwavestus.adapter

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import lanbetra.brainwavestus.R
import lanbetra.brainwavestus.bean.HomePageSubCat
import lanbetra.brainwavestus.const_.getImagePath
import lanbetra.brainwavestus.utils.jumpProductDetail
import lanbetra.brainwavestus.utils.loadImage

class SessionSubCatAdapter(
    val data: List<HomePageSubCat>,
    val isIndexRecommend: Int
) :
    RecyclerView.Adapter<SessionSubCatHolder>() {
    private lateinit var context: Context

    override fun getItemCount(): Int {
        return data.size
    }

    override fun onBindViewHolder(holder: SessionSubCatHolder, position: Int) {
        val item = data[position]

        // A non-empty length string is shown as is. Otherwise product_num is formatted into the
        // session_number string: for example, an empty length with product_num 5 shows that
        // template filled with 5.
        holder.tvSessionNumber.text = if (TextUtils.isEmpty(item.length)) {
            context.getString(R.string.session_number, item.product_num)
        } else {
            item.length
        }

        // Only the value 1 gives three cards per screen; 0 or any other value gives two.
        if (isIndexRecommend == 1) {
            holder.cvPoster.setScreenShowNumber(3)
        } else {
            holder.cvPoster.setScreenShowNumber(2)
        }

        holder.tvTitle.text = item.name

        if (!TextUtils.isEmpty(item.version_subcat_img)) {
            loadImage(
                context,
                holder.ivPoster,
                getImagePath(item.version_subcat_img)
            )
        }
        holder.itemView.setOnClickListener {
            jumpProductDetail(
                context,
                item.id.toString(),
                item.name,
                item.version_subcat_img
            )
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SessionSubCatHolder {
        context = parent.context

        return SessionSubCatHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.layout_session_sub_cat, parent, false)
        )
    }
}
