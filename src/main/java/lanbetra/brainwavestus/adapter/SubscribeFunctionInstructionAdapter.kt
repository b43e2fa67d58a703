/*
 * Supplies exactly one row inflated from layout_subscribe_function_instruction. Binding sets
 * nothing, so everything the row shows comes from the layout itself. Changing the content means
 * editing that layout, or adding binding code here.
 */
package lanbetra.brainwavestus.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import lanbetra.brainwavestus.R

class SubscribeFunctionInstructionAdapter : RecyclerView.Adapter<SubscribeFunctionInstructionHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SubscribeFunctionInstructionHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.layout_subscribe_function_instruction, parent, false)
        return SubscribeFunctionInstructionHolder(view)
    }


    override fun getItemCount(): Int {
        return 1
    }

    override fun onBindViewHolder(holder: SubscribeFunctionInstructionHolder, position: Int) {

    }
}
