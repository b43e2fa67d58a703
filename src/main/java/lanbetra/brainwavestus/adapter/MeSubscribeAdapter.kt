/*
 * Shows one subscribe row per Order in data. Each bind works out the button title off the main
 * thread from subscribe() and a stored title. It then posts that text back on the main thread. A
 * tap calls jumpSubscribe. The context saved in onCreateViewHolder serves both steps, so it must
 * be set before any bind.
 */
package lanbetra.brainwavestus.adapter

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.lzx.starrysky.utils.SpUtil

import lanbetra.brainwavestus.R
import lanbetra.brainwavestus.bean.Order
import lanbetra.brainwavestus.utils.jumpSubscribe
import lanbetra.brainwavestus.utils.subscribe

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class MeSubscribeAdapter(val data: List<Order>) :
    RecyclerView.Adapter<MeSubscribeHolder>() {

    private lateinit var context: Context

    override fun getItemCount(): Int {
        return data.size
    }

    override fun onBindViewHolder(holder: MeSubscribeHolder, position: Int) {
        //检查是否订阅，改变标题内容
        GlobalScope.launch(Dispatchers.IO) {
            val subscribeState: Boolean = subscribe()
            var subscribeTitle: String? = SpUtil.getInstance().getString("SUbSCRIBE_BUTTON_TITLE")

            // A null or empty stored title falls back to the string resource. A true subscribe()
            // result then overrides either one with the renewal literal.
            if (TextUtils.isEmpty(subscribeTitle)) {
                subscribeTitle = context.getString(R.string.subscribe_button_normal_text)
            }

            if (subscribeState) {
                subscribeTitle = "立即续订"
            }
            // View text may only change on the main thread, so the result is posted there from the
            // IO coroutine.
            launch(Dispatchers.Main) {
                holder.tvGetSubscribe.text = subscribeTitle
            }
        }

        holder.tvGetSubscribe.setOnClickListener {
            jumpSubscribe(context)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MeSubscribeHolder {
        this.context = parent.context
        val view =
            LayoutInflater.from(context).inflate(R.layout.layout_me_subscribe, parent, false)

        return MeSubscribeHolder(view)
    }

}
