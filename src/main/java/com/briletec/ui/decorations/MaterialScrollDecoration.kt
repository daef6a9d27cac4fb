/*
 * Paints a thin band at each edge of the scroll axis while more content lies beyond that edge. The
 * band is drawn over the items on every frame.
 */
package com.briletec.ui.decorations

import android.graphics.Canvas
import android.graphics.Paint
import androidx.recyclerview.widget.RecyclerView
import com.briletec.utils.dp

class MaterialScrollDecoration(color: Int = 0x25000000) : RecyclerView.ItemDecoration() {
    private val paint = Paint().apply { setColor(color) }
    /**
     * Zero means not yet set. It is filled with 1.dp on the first draw.
     */
    private var thickness = 0
    override fun onDrawOver(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDrawOver(canvas, parent, state)
        if (thickness == 0 && parent.context != null) {
            thickness = 1.dp
        }
        if (thickness == 0) return
        // Horizontal scrolling is checked first, so only one axis is ever handled.
        val layoutManager = parent.layoutManager!!
        if (layoutManager.canScrollHorizontally()) {
            // An offset above zero means the list has scrolled away from its start.
            if (parent.computeHorizontalScrollOffset() > 0) {
                canvas.drawRect(0f, 0f, thickness.toFloat(), parent.height.toFloat(), paint)
            }
            // When offset plus extent is below the range, content remains past the far edge.
            if (parent.computeHorizontalScrollOffset() + parent.computeHorizontalScrollExtent() < parent.computeHorizontalScrollRange()) {
                canvas.drawRect(parent.width - thickness.toFloat(), 0f, parent.width.toFloat(), parent.height.toFloat(), paint)
            }
        } else if (parent.layoutManager!!.canScrollVertically()) {
            if (parent.computeVerticalScrollOffset() > 0) {
                canvas.drawRect(0f, 0f, parent.width.toFloat(), thickness.toFloat(), paint)
            }
            if (parent.computeVerticalScrollOffset() + parent.computeVerticalScrollExtent() < parent.computeVerticalScrollRange()) {
                canvas.drawRect(0f, parent.height - thickness.toFloat(), parent.width.toFloat(), parent.height.toFloat(), paint)
            }
        }
    }
}
