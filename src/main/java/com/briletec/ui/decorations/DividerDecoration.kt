/*
 * Reserves space for and paints a divider before and/or after each list row along the layout
 * manager's scroll axis, as either a stroked line or a drawable. getItemOffsets and onDraw both
 * ask needDrawToStart and needDrawToEnd, so the gap that is reserved and the line that is painted
 * follow the same rules. Those rules come from the params bit flags, the exceptions list and,
 * under CUSTOM, the two callbacks. Color and thickness live only in the shared Paint. Positive
 * resource ids override the raw constructor values.
 */
package com.briletec.ui.decorations

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.briletec.ui.adapters.BaseHolder
import com.briletec.ui.utils.get
import com.briletec.utils.dp
import kotlin.math.ceil

class DividerDecoration(context: Context, color: Int = 0x1E000000, colorId: Int = -1, size: Int = 1.dp, sizeId: Int = -1, startOffset: Int = 0, startOffsetId: Int = -1, endOffset: Int = 0, endOffsetId: Int = -1,
                        drawable: Drawable? = null, drawableId: Int = -1, var params:Int = MIDDLE or END, var needDrawToStart: ((Any?, Int) -> Boolean)? = null, var needDrawToEnd: ((Any?, Int) -> Boolean)? = null) : RecyclerView.ItemDecoration() {

    /**
     * Bit flags combined with or into params. MIDDLE and END select end dividers, START selects a
     * start divider on the first row, and CUSTOM hands both decisions to the callbacks.
     */
    companion object {
        const val MIDDLE = 1
        const val START = 1 shl 1
        const val END = 1 shl 2
        const val CUSTOM = 1 shl 3
    }

    private val paint = Paint()
    /**
     * Adapter positions that get neither an offset nor a divider.
     */
    val exceptions = mutableListOf<Int>()
    /**
     * Has no backing field and stores into the Paint, so reading it returns whatever the Paint
     * holds.
     */
    var color: Int
        set(value) { paint.color = value }
        get() = paint.color
    /**
     * Stored as the Paint's stroke width and truncated back to an Int on read.
     */
    var size: Int
        set(value) { paint.strokeWidth = value.toFloat() }
        get() = paint.strokeWidth.toInt()
    /**
     * The default id of -1 means the raw value is used. Any id above zero is looked up as a
     * dimension instead.
     */
    var startOffset: Int = if (startOffsetId > 0) context.resources.getDimension(startOffsetId).toInt() else startOffset
    var endOffset: Int = if (endOffsetId > 0) context.resources.getDimension(endOffsetId).toInt() else endOffset
    var drawable: Drawable? = if (drawableId > 0) ContextCompat.getDrawable(context, drawableId) else drawable

    /**
     * Runs after the property initializers. Color and size have no backing fields, so they must be
     * written here to reach the Paint.
     */
    init {
        this.color = if (colorId > 0) ContextCompat.getColor(context, colorId) else color
        this.size = if (sizeId > 0) context.resources.getDimension(sizeId).toInt() else size
    }

    @Suppress("SameParameterValue")
    private fun draw(canvas: Canvas, startX: Int, endX: Int, startY: Int, endY: Int) {
        // Equal Y ends mean a horizontal line, the kind drawn between rows of a vertically
        // scrolling list.
        val isVertical = startY == endY
        canvas.save()
        // Translating lets the drawing use coordinates relative to the start point. restore undoes
        // it for later draws.
        canvas.translate(startX.toFloat(), startY.toFloat())
        when (val currentDrawable = drawable) {
            null -> {
                val currentPaint = paint
                if (isVertical) {
                    canvas.drawLine(0f, 0f, (endX - startX).toFloat(), 0f, currentPaint)
                } else {
                    canvas.drawLine(0f, 0f, 0f, (endY - startY).toFloat(), currentPaint)
                }
            }
            else -> {
                // Centers the drawable on the line. For example, size 3 gives boundSize 2, so the
                // bounds run from -2 to 2.
                val boundSize = ceil(size / 2f).toInt()
                if (isVertical) {
                    currentDrawable.setBounds(0, -boundSize, endX - startX, boundSize)
                } else {
                    currentDrawable.setBounds(-boundSize, 0, boundSize, endY - startY)
                }
                currentDrawable.draw(canvas)
            }
        }
        canvas.restore()
    }

    private fun drawToEnd(canvas: Canvas, child: View, isVertical: Boolean) {
        // A paint stroke is centered on its line, so shifting by half the size keeps it inside the
        // gap reserved by getItemOffsets. For example, size 2 gives shift 1, and the stroke covers
        // bottom to bottom+2.
        val shift = ceil(size / 2f).toInt()
        if (isVertical) {
            draw(canvas, child.left + startOffset, child.right - endOffset, child.bottom + shift, child.bottom + shift)
        } else {
            draw(canvas, child.right + shift, child.right + shift, child.top + startOffset, child.bottom - endOffset)
        }
    }

    private fun drawToStart(canvas: Canvas, child: View, isVertical: Boolean) {
        val shift = ceil(size / 2f).toInt()
        if (isVertical) {
            draw(canvas, child.left + startOffset, child.right - endOffset, child.top - shift, child.top - shift)
        } else {
            draw(canvas, child.left - shift, child.left - shift, child.top + startOffset, child.bottom - endOffset)
        }
    }

    private fun isException(position: Int) = position in exceptions
    /**
     * True when any bit of param is set in params.
     */
    private fun getParam(param: Int) = (param and params) > 0

    private fun needDrawToEnd(rv: RecyclerView, item: Any?, position: Int): Boolean {
        // Without an adapter there is no item count, so no end divider is drawn.
        val itemCount =  rv.adapter?.itemCount ?: return false
        val isEndPosition = position == itemCount - 1
        return when {
            // CUSTOM takes precedence over MIDDLE and END. With no callback the answer is false.
            getParam(CUSTOM) -> needDrawToEnd?.invoke(item, position) ?: false
            // With 5 items, MIDDLE alone covers positions 0 to 3, END alone covers only position
            // 4, and the default MIDDLE or END covers all five.
            position < itemCount && (getParam(MIDDLE) && !isEndPosition || getParam(END) && isEndPosition) -> true
            else -> false
        }
    }

    // False when the previous item already draws its end divider at this spot.
    private fun stillWithoutDivider(isStartPosition: Boolean, rv: RecyclerView, position: Int) = isStartPosition ||
            (rv.findViewHolderForAdapterPosition(position - 1) as? BaseHolder)?.item?.let { needDrawToEnd?.invoke(it, position - 1) == true } != true

    private fun needDrawToStart(rv: RecyclerView, item: Any?, position: Int): Boolean {
        val isStartPosition = position == 0
        return when {
            // If the previous row is not bound as a BaseHolder, stillWithoutDivider treats it as
            // having no end divider.
            getParam(CUSTOM) -> needDrawToStart?.invoke(item, position) == true && stillWithoutDivider(isStartPosition, rv, position)
            // START is checked only when CUSTOM is unset, and applies only to position 0.
            getParam(START) -> isStartPosition
            else -> false
        }
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // With no flags set, every row gets an empty inset.
        if (params == 0) {
            outRect.setEmpty()
            return
        }
        // Views whose holder is not a BaseHolder keep whatever outRect already held.
        val holder = parent.get(view) as? BaseHolder ?: return
        val lm = parent.layoutManager ?: return
        when {
            holder.bindingAdapterPosition == RecyclerView.NO_POSITION || isException(holder.bindingAdapterPosition) -> outRect.setEmpty()
            else -> {
                // The inset equals the stroke width, matching the thickness that onDraw paints
                // into the gap.
                val drawStart = if (needDrawToStart(parent, holder.item, holder.bindingAdapterPosition)) paint.strokeWidth.toInt() else 0
                val drawEnd = if (needDrawToEnd(parent, holder.item, holder.bindingAdapterPosition)) paint.strokeWidth.toInt() else 0
                // A vertical list gets top and bottom insets. Any other list gets left and right
                // insets.
                if (lm.canScrollVertically()) {
                    outRect.set(0, drawStart, 0, drawEnd)
                } else {
                    outRect.set(drawStart, 0, drawEnd, 0)
                }
            }
        }
    }

    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val lm = parent.layoutManager ?: return
        // Only attached children are visited. onDraw paints beneath the item views, so the divider
        // shows in the reserved gap.
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i) ?: continue
            val holder = parent.get(child) as? BaseHolder ?: continue
            when {
                // NO_POSITION rows are skipped, as are excepted ones, just as they got empty
                // offsets.
                holder.bindingAdapterPosition == RecyclerView.NO_POSITION || isException(holder.bindingAdapterPosition) -> {
                    continue
                }
                else -> {
                    val drawStart = needDrawToStart(parent, holder.item, holder.bindingAdapterPosition)
                    val drawEnd = needDrawToEnd(parent, holder.item, holder.bindingAdapterPosition)
                    if (drawStart) drawToStart(canvas, child, lm.canScrollVertically())
                    if (drawEnd) drawToEnd(canvas, child, lm.canScrollVertically())
                }
            }
        }
    }
}
