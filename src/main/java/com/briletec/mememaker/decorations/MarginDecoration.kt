/*
 * Adds a margin before the first item and after the last item of a linear list. The sides are
 * chosen by orientation and reverseLayout, and every other item gets no offset.
 */
package com.briletec.mememaker.decorations

import android.graphics.Rect
import android.view.View
import androidx.annotation.DimenRes
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.briletec.ui.utils.dimen
import com.briletec.ui.utils.get

class MarginDecoration(
    @DimenRes private val marginId: Int
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        // The rect is cleared first, so items that are neither first nor last end up with zero
        // offsets.
        outRect.setEmpty()
        // When either lookup fails, the item keeps the empty offsets.
        val viewHolder = parent.get(view) ?: return
        val adapter = parent.adapter ?: return
        // Any layout manager that is not a LinearLayoutManager makes this decoration throw.
        val layoutManager = (parent.layoutManager as? LinearLayoutManager)
            ?: run { throw IllegalStateException("Supports only LinearLayoutManager") }

        val position = viewHolder.bindingAdapterPosition

        // A list with one item matches both checks, so that item gets margins on both ends.
        if (position == 0) {
            setStartingMargins(dimen(marginId).toInt(), layoutManager, outRect)
        }
        if (viewHolder.bindingAdapterPosition == adapter.itemCount - 1) {
            setEndingMargins(dimen(marginId).toInt(), layoutManager, outRect)
        }
    }

    /**
     * In a reversed layout the first item sits at the bottom or right, so its margin goes on that
     * side.
     */
    private fun setStartingMargins(
        margin: Int,
        layoutManager: LinearLayoutManager,
        outRect: Rect
    ) {
        if (layoutManager.reverseLayout) {
            if (layoutManager.orientation == RecyclerView.VERTICAL) {
                outRect.bottom = margin
            } else {
                outRect.right = margin
            }
        } else {
            if (layoutManager.orientation == RecyclerView.VERTICAL) {
                outRect.top = margin
            } else {
                outRect.left = margin
            }
        }
    }

    /**
     * This mirrors setStartingMargins: the last item's margin goes on the far end, which is the
     * top or left when the layout is reversed.
     */
    private fun setEndingMargins(margin: Int, layoutManager: LinearLayoutManager, outRect: Rect) {
        if (layoutManager.reverseLayout) {
            if (layoutManager.orientation == RecyclerView.VERTICAL) {
                outRect.top = margin
            } else {
                outRect.left = margin
            }
        } else {
            if (layoutManager.orientation == RecyclerView.VERTICAL) {
                outRect.bottom = margin
            } else {
                outRect.right = margin
            }
        }
    }
}
