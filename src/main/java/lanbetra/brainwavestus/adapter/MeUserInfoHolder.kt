/*
 * Looks up the avatar, name, ID and login-status Group views of the user-info row once.
 * MeUserInfoAdapter sets the Group's visibility to show or hide its member views together.
 */
package lanbetra.brainwavestus.adapter

import android.view.View
import android.widget.TextView

import androidx.constraintlayout.widget.Group
import androidx.recyclerview.widget.RecyclerView

import com.lanbetra.baselibrary.view.CircleBorderImageView

import lanbetra.brainwavestus.R

class MeUserInfoHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    val ivUserIcon: CircleBorderImageView = itemView.findViewById(R.id.iv_user_icon)
    val tvUserName: TextView = itemView.findViewById(R.id.tv_user_name)
    val tvUserId: TextView = itemView.findViewById(R.id.tv_user_id)
    val loginStatus: Group = itemView.findViewById(R.id.group_login_status)
}
