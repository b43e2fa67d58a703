/*
 * Draws one user-info row whose look depends on whether data holds any UserInfo. With entries, it
 * shows the name and ID, and it shows the login-status group when isSubscribe was last set true.
 * With no entries, it shows a gray login hint and makes the icon and name open login through
 * jumpLoginActivity. isSubscribe only stores the flag, so a change appears on the next bind.
 */
package lanbetra.brainwavestus.adapter

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import lanbetra.brainwavestus.R
import lanbetra.brainwavestus.bean.UserInfo
import lanbetra.brainwavestus.utils.jumpLoginActivity

import org.jetbrains.anko.textColor

class MeUserInfoAdapter(val data: List<UserInfo>) : RecyclerView.Adapter<MeUserInfoHolder>() {

    private var isSubscribe: Boolean = false
    private lateinit var mContext: Context

    /**
     * Built on first use and shared by the icon and the name. Clicks on any other view id do
     * nothing.
     */
    private val onClickListener: View.OnClickListener by lazy {
        View.OnClickListener { v: View? ->
            when (v?.id) {
                R.id.iv_user_icon, R.id.tv_user_name -> jumpLoginActivity(mContext)
            }
        }
    }

    fun isSubscribe(isSubscribe: Boolean) {
        this.isSubscribe = isSubscribe
    }

    override fun onBindViewHolder(holder: MeUserInfoHolder, position: Int) {
        if (data.isNotEmpty()) {
            holder.tvUserName.textColor = ContextCompat.getColor(mContext, R.color.app_tv_theme_color)
            holder.tvUserId.visibility = View.VISIBLE
            // Every entry writes the same views, so the last one wins: for entries A then B, B's
            // name and ID stay shown. A null or empty nickname falls back to user_name.
            data.forEach {
                if (!TextUtils.isEmpty(it.nickname)) {
                    holder.tvUserName.text = it.nickname
                }else{
                    holder.tvUserName.text = it.user_name
                }
                holder.tvUserId.text = "ID:${it.user_id}"
            }

            if (isSubscribe) {
                if (holder.loginStatus.visibility != View.VISIBLE)
                    holder.loginStatus.visibility = View.VISIBLE
            } else {
                if (holder.loginStatus.visibility != View.GONE)
                    holder.loginStatus.visibility = View.GONE
            }

            // Holders are reused, so listeners left over from an earlier empty-data bind are
            // cleared here.
            holder.ivUserIcon.setOnClickListener(null)
            holder.tvUserName.setOnClickListener(null)
        } else {
            if (holder.loginStatus.visibility != View.GONE)
                holder.loginStatus.visibility = View.GONE
            holder.tvUserId.visibility = View.GONE
            holder.tvUserName.text = mContext.getString(R.string.me_no_login_hint)
            holder.tvUserName.textColor =
                ContextCompat.getColor(mContext, R.color.app_tv_gray_theme_color)
            holder.ivUserIcon.setOnClickListener(onClickListener)
            holder.tvUserName.setOnClickListener(onClickListener)
        }
    }

    /**
     * One row even when data is empty, which is how the logged-out hint gets shown.
     */
    override fun getItemCount(): Int {
        return 1
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MeUserInfoHolder {
        mContext = parent.context
        val view = LayoutInflater.from(mContext)
            .inflate(
                R.layout.layout_me_user_info,
                parent,
                false
            )

        return MeUserInfoHolder(view)
    }
}
