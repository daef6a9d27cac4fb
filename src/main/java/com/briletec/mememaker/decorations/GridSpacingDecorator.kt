/*
 * Adds spacing around grid cells by splitting each gap between neighbouring columns, with outer
 * edges optionally padded too.
 */
package com.briletec.mememaker.decorations

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

class GridSpacingDecorator(
    private val spacingPx: Int,
    private val includeEdge: Boolean
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {

        val layoutManager = parent.layoutManager as? GridLayoutManager
        // Any layout manager that is not a GridLayoutManager is handled as a single column.
        val column = layoutManager?.spanCount ?: 1

        val position = parent.getChildAdapterPosition(view)

        val columnIndex = position % column

        if (includeEdge) {
            // With spacing 30 and 3 columns, the left/right offsets are 30/10, 20/20 and 10/30, so
            // every gap between cells adds up to 30.
            outRect.left = spacingPx - columnIndex * spacingPx / column
            outRect.right = (columnIndex + 1) * spacingPx / column

            if (position < column) {
                outRect.top = spacingPx
            }
            outRect.bottom = spacingPx
        } else {
            // With spacing 30 and 3 columns, the left/right offsets are 0/20, 10/10 and 20/0, so
            // outer edges get nothing while inner gaps still total 30.
            outRect.left = columnIndex * spacingPx / column
            outRect.right = spacingPx - (columnIndex + 1) * spacingPx / column
            if (position >= column) {
                outRect.top = spacingPx
            }
        }
    }
}
