/*
 * Lists sessions, one row per ProductDetail. Each row shows its subcat's name, a count taken from
 * the size of the product list, and a poster. onCreateViewHolder stores the parent's context,
 * which binding uses for strings, image loading and navigation, so a holder must be created before
 * any bind. Tapping a row passes the subcat's id, name and image path to jumpProductDetail.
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

class TeacherSessionAdapter(val data: MutableList<ProductDetail>) :
    RecyclerView.Adapter<TeacherSessionHolder>() {

    private lateinit var context: Context

    override fun getItemCount(): Int {
        return data.size
    }

    override fun onBindViewHolder(holder: TeacherSessionHolder, position: Int) {
        val subcat = data[position].subcat
        holder.tvSessionNumber.text =
            context.getString(R.string.session_number, data[position].product.size)
        holder.tvSessionName.text = subcat?.name
        // With an empty path the default image replaces the poster a recycled row showed before.
        if (!TextUtils.isEmpty(subcat.version_subcat_img)) {
            val imagePath = getImagePath(subcat.version_subcat_img)
            loadImage(context, holder.ivPoster, imagePath)
        } else {
            loadImage(context, holder.ivPoster, R.drawable.default_image)
        }

        holder.itemView.setOnClickListener {
            // The listener uses the subcat read during this bind, so a recycled row opens
            // whichever item it currently shows.
            jumpProductDetail(context, subcat.id.toString(), subcat.name, subcat.version_subcat_img)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TeacherSessionHolder {
        context = parent.context
        val view = LayoutInflater.from(parent.context).inflate(R.layout.layout_teacher_session, parent, false)
        return TeacherSessionHolder(view)
    }
}
