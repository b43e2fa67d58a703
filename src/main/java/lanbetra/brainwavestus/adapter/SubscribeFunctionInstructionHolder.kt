/*
 * Wraps the inflated instruction row without looking up any child views.
 */
package lanbetra.brainwavestus.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView

class SubscribeFunctionInstructionHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
