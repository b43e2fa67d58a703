/*
 * Bare ViewHolder that wraps an item view and caches no child views.
 */
package lanbetra.brainwavestus.adapter

import android.view.View

import androidx.recyclerview.widget.RecyclerView

class MeFooterHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
}
