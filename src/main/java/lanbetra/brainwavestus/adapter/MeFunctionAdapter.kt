/*
 * Builds a one-row list whose row offers three entries: purchases, recently played and downloads.
 * A tap on any entry opens its screen if the user is logged in, and otherwise opens the login
 * flow. onCreateViewHolder stores the parent's context, and the shared click listener later reads
 * it. So a holder must be created before any click can run.
 */
package lanbetra.brainwavestus.adapter

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import lanbetra.brainwavestus.R
import lanbetra.brainwavestus.ui.activity.DownloadActivity
import lanbetra.brainwavestus.ui.activity.RecentlyPlayedActivity
import lanbetra.brainwavestus.ui.activity.UserPurchaseActivity
import lanbetra.brainwavestus.utils.isUserLogin
import lanbetra.brainwavestus.utils.jumpLoginActivity
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class MeFunctionAdapter : RecyclerView.Adapter<MeFunctionHolder>() {

    /**
     * Lateinit, and read only inside the click listener. It is set before any click because
     * listeners are attached in onBindViewHolder, which runs after onCreateViewHolder.
     */
    private lateinit var mContext: Context

    /**
     * Built on first use and shared by all three views. The clicked view's id picks the branch,
     * and any other id does nothing.
     */
    private val onClickListener: View.OnClickListener by lazy {
        object : View.OnClickListener {
            override fun onClick(v: View?) {
                when (v?.id) {
                    R.id.tv_purchase -> {
                        // The login check runs in a coroutine on GlobalScope, so onClick returns
                        // before either screen is started. The other two branches work the same
                        // way.
                        GlobalScope.launch {
                            if (isUserLogin()) {
                                mContext.startActivity(Intent(mContext, UserPurchaseActivity::class.java))
                            }else{
                                jumpLoginActivity(mContext)
                            }
                        }
                    }
                    R.id.tv_recently_played -> {
                        GlobalScope.launch {
                            if (isUserLogin()) {
                                mContext.startActivity(Intent(mContext, RecentlyPlayedActivity::class.java))
                            } else {
                                jumpLoginActivity(mContext)
                            }
                        }
                    }
                    R.id.tv_download -> {
                        GlobalScope.launch {
                            if (isUserLogin()) {
                                mContext.startActivity(Intent(mContext, DownloadActivity::class.java))
                            }else{
                                jumpLoginActivity(mContext)
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Position is ignored because there is only one row. Each bind attaches the same listener
     * again.
     */
    override fun onBindViewHolder(holder: MeFunctionHolder, position: Int) {

        holder.tvPurchase.setOnClickListener(onClickListener)
        holder.tvRecentlyPlayed.setOnClickListener(onClickListener)
        holder.tvDownload.setOnClickListener(onClickListener)

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MeFunctionHolder {
        mContext = parent.context
        val inflate =
            LayoutInflater.from(mContext).inflate(R.layout.layout_me_function, parent, false)
        return MeFunctionHolder(inflate)
    }

    override fun getItemCount(): Int {
        // Fixed at one, because the single row holds all three entries.
        return 1
    }
}
