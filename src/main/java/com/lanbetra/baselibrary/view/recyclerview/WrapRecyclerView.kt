/*
 * Shows header views by putting a small adapter over the headers in front of the user's adapter
 * inside a ConcatAdapter. Only the first header does the wrapping and, on a grid, installs a span
 * lookup that widens headers. Later headers only notify the header adapter, so both the adapter
 * and the layout manager must be set before the first header is added.
 */
package com.lanbetra.baselibrary.view.recyclerview

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * A list that can show header views above the adapter set on it. Add headers after the adapter;
 * in a grid each header takes a whole row.
 */
class WrapRecyclerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    RecyclerView(context, attrs) {

    private val headers = mutableListOf<View>()

    private val headerAdapter = object : Adapter<ViewHolder>() {
        // The view type is the position, so onCreateViewHolder can pick the header by index.
        // ConcatAdapter's default config keeps these types apart from the wrapped adapter's types.
        override fun getItemViewType(position: Int) = position

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
            object : ViewHolder(headers[viewType]) {}.apply { setIsRecyclable(false) }

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {}

        override fun getItemCount() = headers.size
    }

    /**
     * A view already shown as a header is not added again.
     */
    fun addHeaderView(view: View?) {
        if (view == null || headers.contains(view)) return
        if (view.layoutParams == null) view.layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        headers.add(view)
        if (headers.size > 1) {
            headerAdapter.notifyItemInserted(headers.size - 1)
            return
        }
        adapter = adapter?.let { ConcatAdapter(headerAdapter, it) } ?: headerAdapter
        (layoutManager as? GridLayoutManager)?.let {
            // The old lookup is kept and asked with the position shifted past the headers, so it
            // sees its own adapter's positions.
            val lookup = it.spanSizeLookup
            it.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int) =
                    if (position < headers.size) it.spanCount else lookup.getSpanSize(position - headers.size)
            }
        }
    }
}
