/*
 * Lists purchased sessions, each row showing a title, a length text and a status icon. Tapping a
 * row opens the product-detail screen for its subcategory. The context is taken from the parent in
 * onCreateViewHolder and reused later by the click listener.
 */
package lanbetra.brainwavestus.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import lanbetra.brainwavestus.R
import lanbetra.brainwavestus.bean.PurchasedSessionBean
import lanbetra.brainwavestus.utils.jumpProductDetail

class PurchasedSessionAdapter(val data: MutableList<PurchasedSessionBean>) :
    RecyclerView.Adapter<PurchasedSessionHolder>() {
    private lateinit var context: Context
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PurchasedSessionHolder {
        context = parent.context
        val view =
            LayoutInflater.from(parent.context)
                .inflate(R.layout.layout_purchased_session_item, parent, false)
        return PurchasedSessionHolder(
            view
        )
    }

    override fun onBindViewHolder(holder: PurchasedSessionHolder, position: Int) {
        val b = data[position]
        // Only buyType 2 and 3 hide the icon; any other value shows it, also on a reused holder.
        when (b.buyType) {
            2 -> holder.ivVideoStatus.setVisibility(View.GONE)
            3 -> holder.ivVideoStatus.setVisibility(View.GONE)
            else -> holder.ivVideoStatus.setVisibility(View.VISIBLE)
        }
        holder.tvSessionNumber.setText(b.lenght)
        holder.tvTitle.setText(b.name)

        // A new listener is set on every bind, so a reused row always opens the item it currently
        // shows.
        holder.itemView.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                // Only subCatId is passed, as text; the other two arguments are empty strings.
                jumpProductDetail(context,b.subCatId.toString(),"","")
            }

        })
    }

    override fun getItemCount() = data.size
}
