/*
 * Sets the offsets around each RecyclerView item from its row and column, taking the span count
 * from the layout manager.
 */
package com.lanbetra.baselibrary.view.recyclerview

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Gaps in px: horizontalSpace between columns, verticalSpace between rows, and the four outer
 * edges. A horizontal list counts as one row, a vertical list as one column.
 */
class CommonItemDecoration(
    private val horizontalSpace: Int,
    private val verticalSpace: Int,
    private val left: Int,
    private val top: Int,
    private val right: Int,
    private val bottom: Int
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        val count = parent.adapter?.itemCount ?: 0
        if (position < 0 || count == 0) return
        val lm = parent.layoutManager
        // GridLayoutManager extends LinearLayoutManager, so it must be tested first. Example with
        // 7 items in 3 spans: item 5 is row 1, column 2, and gets the right edge. Item 6 is row 2,
        // the last row, so it gets the bottom edge, and as the last item it gets the right edge
        // too.
        val span = when {
            lm is GridLayoutManager -> lm.spanCount
            lm is LinearLayoutManager && lm.orientation == RecyclerView.HORIZONTAL -> count
            else -> 1
        }
        val column = position % span
        val row = position / span
        // Inner gaps are halved on each side so that two neighbours add up to the full space; for
        // example, a space of 5 gives 2 on each side.
        outRect.set(
            if (column == 0) left else horizontalSpace / 2,
            if (row == 0) top else verticalSpace / 2,
            if (column == span - 1 || position == count - 1) right else horizontalSpace / 2,
            if (row == (count - 1) / span) bottom else verticalSpace / 2
        )
    }
}
