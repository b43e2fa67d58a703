/*
 * Lists timer durations. The value -1 marks the custom entry, which shows an icon instead of a
 * number. On every bind, the row to highlight is chosen from the stored TIMING_TIME preference;
 * the adapter does not watch that preference, so after it changes the owner must notify the
 * adapter. Clicks go to the optional TimerItemClickListener, and they are ignored until one is
 * set.
 */
package lanbetra.brainwavestus.adapter

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.lzx.starrysky.utils.SpUtil
import lanbetra.brainwavestus.R
import lanbetra.brainwavestus.ui.dialog.isCustomTime

class TimerAdapter(val data: MutableList<Int>) :
    RecyclerView.Adapter<TimerHolder>() {

    private lateinit var context: Context
    private var onItemClickListener: TimerItemClickListener? = null

    override fun getItemCount(): Int {
        return data.size
    }

    fun setOnTimerItemClickListener(onItemClickListener: TimerItemClickListener) {
        this.onItemClickListener = onItemClickListener
    }

    override fun onBindViewHolder(holder: TimerHolder, position: Int) {
        val time = data[position]
        if (time == -1) {
            holder.tvTitle.text = context.getString(R.string.custom)
            holder.ivRegularTime.visibility = View.VISIBLE
            holder.tvRegularTime.visibility = View.GONE
        } else {
            holder.tvRegularTime.text = time.toString()
            holder.tvTitle.text = context.getString(R.string.timer_title, time)
            holder.ivRegularTime.visibility = View.GONE
            holder.tvRegularTime.visibility = View.VISIBLE
        }
        // The -2 default means that, when nothing is stored, no row with a different value is
        // highlighted. For data [15, 30, -1] with 30 stored, only the 30 row gets timer_select_bg
        // and black text.
        val timingTime = SpUtil.getInstance().getInt("TIMING_TIME", -2)
        // The custom row is highlighted whenever isCustomTime accepts the stored value, even
        // though that value is not -1.
        if (timingTime == time || (time == -1 && isCustomTime(timingTime))) {
            holder.clRegularTime.setBackgroundResource(R.drawable.timer_select_bg)
            holder.tvRegularTime.setTextColor(Color.BLACK)
        } else {
            holder.clRegularTime.setBackgroundResource(R.drawable.timer_normal_bg)
            holder.tvRegularTime.setTextColor(Color.WHITE)
        }
        holder.itemView.setOnClickListener {
            // Passes the row's value and whether it is the custom entry, so the listener can tell
            // the custom choice apart from the presets.
            onItemClickListener?.onItemClick(time, time == -1)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TimerHolder {
        context = parent.context
        val view = LayoutInflater.from(parent.context).inflate(R.layout.layout_timer_item, parent, false)
        return TimerHolder(view)
    }
}
