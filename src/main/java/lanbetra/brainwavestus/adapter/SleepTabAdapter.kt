/*
 * Shows CategorySubCat entries as either sub-category cards or a subscribe row, choosing the view
 * type from each item's englishname. getItemViewType drives both the layout inflated in
 * onCreateViewHolder and the branch taken in onBindViewHolder, so the two must stay matched. Cards
 * open product detail, and the subscribe row opens the subscription screen.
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
import lanbetra.brainwavestus.utils.jumpSubscribe
import lanbetra.brainwavestus.utils.loadImage

class SleepTabAdapter(private val data: List<CategorySubCat>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private lateinit var context: Context

    override fun getItemCount(): Int {
        return data.size
    }

    /**
     * Only the exact englishname buy_subscribe yields SUBSCRIBE_TYPE (1). Every other entry,
     * including one whose englishname is null, is TAB_TYPE (0).
     */
    override fun getItemViewType(position: Int): Int {
        val item = data[position]
        return if (item.englishname == "buy_subscribe") {
            SUBSCRIBE_TYPE
        } else {
            TAB_TYPE
        }
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int
    ) {
        val type = getItemViewType(position)

        // The is checks guard the casts, so a holder of the other class is left unbound rather
        // than failing.
        if (type != SUBSCRIBE_TYPE) {
            if (holder is SleepTabHolder) {
                val item = data[position]

                holder.tvSessionNumber.text = if (TextUtils.isEmpty(item.length)) {
                    context.getString(R.string.session_number, item.product_num)
                } else {
                    item.length
                }

                holder.tvTitle.text = item.name

                if (!TextUtils.isEmpty(item.version_subcat_img)) {
                    loadImage(
                        context,
                        holder.ivPoster,
                        getImagePath(item.version_subcat_img)
                    )
                } else {
                    // An empty img loads default_image, so a recycled card never keeps the
                    // previous item's poster.
                    loadImage(context, holder.ivPoster, R.drawable.default_image)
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
        } else {
            if (holder is SleepSubscribeHolder) {
                holder.tvSleepSubscribe.text = data[position].name
            }

            // This listener is set outside the is check, so it attaches to whatever holder the
            // subscribe position received.
            holder.itemView.setOnClickListener {
                jumpSubscribe(context)
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        context = parent.context

        // Any viewType other than TAB_TYPE inflates the subscribe layout.
        return if (viewType == TAB_TYPE) {
            SleepTabHolder(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.layout_sleep_item_layout, parent, false)
            )
        } else {
            SleepSubscribeHolder(
                LayoutInflater.from(parent.context).inflate(R.layout.layout_sleep_subscribe, parent, false)
            )
        }
    }
}
