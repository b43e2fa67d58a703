/*
 * Shows subscription plans as rows and keeps at most one plan selected through the isSelect flags
 * in the shared list. onCreateViewHolder stores the parent's context, which initView and
 * onBindViewHolder need for colors, so a holder must be created before any bind. A row click
 * rewrites the flags and rebinds every row, and subscribeList exposes that same list to callers.
 */
package lanbetra.brainwavestus.adapter

import android.content.Context
import android.graphics.Paint
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import lanbetra.brainwavestus.R
import lanbetra.brainwavestus.bean.SubscribeBean

class SubscribeAdapter(val data: MutableList<SubscribeBean>) :
    RecyclerView.Adapter<SubscribeHolder>() {

    private lateinit var context: Context

    /**
     * Returns the adapter's own list rather than a copy, so selections made by clicks are visible
     * through it.
     */
    val subscribeList: MutableList<SubscribeBean>
        get() = data

    override fun getItemCount(): Int {
        return data.size
    }

    /**
     * Both branches set the same three views, so a recycled row never keeps the other state's
     * colors or background.
     */
    fun initView(isSelect: Boolean, holder: SubscribeHolder) {
        if (isSelect) {
            holder.tvTitle.setTextColor(
                ContextCompat.getColor(
                    context,
                    R.color.subscribe_tv_select_color
                )
            )
            holder.tvPrice.setTextColor(
                ContextCompat.getColor(
                    context,
                    R.color.subscribe_price_tv_select_color
                )
            )
            holder.clSubscribeLayout.setBackgroundResource(R.drawable.subscribe_select_bg)
        } else {
            holder.tvTitle.setTextColor(
                ContextCompat.getColor(
                    context,
                    R.color.subscribe_tv_normal_color
                )
            )
            holder.tvPrice.setTextColor(
                ContextCompat.getColor(
                    context,
                    R.color.subscribe_price_tv_normal_color
                )
            )
            holder.clSubscribeLayout.setBackgroundResource(R.drawable.subscribe_normal_bg)
        }
    }

    override fun onBindViewHolder(holder: SubscribeHolder, position: Int) {
        // Assigning flags replaces any existing paint flags with just strike-through and
        // anti-aliasing.
        holder.tvOriginalPrice.paint.flags = Paint.STRIKE_THRU_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG
        holder.tvOriginalPrice.text =
            data[position].unit + data[position].price
        val price: String
        // With unit "$", price "9.99" and discount_price "4.99", the row shows "$9.99" struck
        // through and "$4.99" as the price. With no discount, the struck line is hidden and the
        // price is "$9.99".
        if (!TextUtils.isEmpty(data[position].discount_price)) {
            holder.tvOriginalPrice.visibility = View.VISIBLE
            price = data[position].unit + data[position].discount_price
        } else {
            holder.tvOriginalPrice.visibility = View.GONE
            price = data[position].unit + data[position].price
        }
        // This is reset first because a recycled holder may still show another item's badge.
        holder.tvRecommend.visibility = View.GONE
        initView(false, holder)
        if (data[position].color == 1 && !TextUtils.isEmpty(data[position].new_promotition)) {
            holder.tvRecommend.visibility = View.VISIBLE
            holder.tvRecommend.text = data[position].new_promotition
        }

        initView(data[position].isSelect, holder)
        holder.tvPrice.text = price
        holder.tvTitle.text = data[position].title

        // The listener keeps the position from this bind. notifyDataSetChanged then rebinds every
        // row, which refreshes both the highlight and the listeners.
        holder.itemView.setOnClickListener {
            for (i in 0 until data.size) {
                data[i].isSelect = false
                data[position].isSelect = true
            }
            notifyDataSetChanged()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SubscribeHolder {
        context = parent.context
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.layout_subscribe, parent, false)
        return SubscribeHolder(view)
    }
}
