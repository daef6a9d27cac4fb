/*
 * Item decoration that, in state END, adds space below the adapter's last item and draws one
 * shared ProgressDrawable centred in that space over the list. In any other state, or when the
 * last item is not on screen, the spinner is stopped. The drawable is bound to the RecyclerView,
 * so its animation invalidates the list and each redraw draws it again.
 */
package com.briletec.ui.decorations

import android.graphics.Canvas
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.briletec.ui.controls.ProgressDrawable

/**
 * Shows a spinner under the last item while the next page loads (state END); NONE shows nothing.
 * heightDp is the room made for the spinner under the last item.
 */
class ProgressDecoration(private val heightDp: Int = 48) : RecyclerView.ItemDecoration() {

    enum class State { NONE, END }

    var state: State = State.NONE
        /**
         * JvmName keeps the generated setter from clashing with setState below on the JVM.
         */
        @JvmName("changeState") set

    fun setState(value: State) {
        state = value
    }

    private val progress = ProgressDrawable()

    private fun RecyclerView.isLast(view: View): Boolean {
        val count = adapter?.itemCount ?: return false
        // An empty adapter has no last item.
        return count > 0 && getChildAdapterPosition(view) == count - 1
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        if (this.state == State.END && parent.isLast(view))
            // 48 dp becomes 144 px at density 3.
            outRect.bottom = (heightDp * parent.resources.displayMetrics.density).toInt()
    }

    override fun onDrawOver(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        // Only attached children are searched, so a last item scrolled off screen counts as
        // absent.
        val last = (0 until parent.childCount).map(parent::getChildAt).firstOrNull { parent.isLast(it) }
        if (this.state != State.END || last == null) {
            progress.stop()
            return
        }
        val height = (heightDp * parent.resources.displayMetrics.density).toInt()
        // The spinner shrinks to fit a smaller space, then is centred vertically in the space and
        // horizontally in the list. For example, a height of 144 px and a size of 120 px leave 12
        // px above it.
        val size = progress.sizePx.coerceAtMost(height)
        val top = last.bottom + (height - size) / 2
        val left = (parent.width - size) / 2
        progress.bind(parent)
        progress.setBounds(left, top, left + size, top + size)
        progress.draw(canvas)
        // start does nothing while the animator is already started, so calling it on every redraw
        // keeps one animation going.
        progress.start()
    }
}
