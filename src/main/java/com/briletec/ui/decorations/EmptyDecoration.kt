/*
 * Draws a placeholder view behind a RecyclerView's items whenever its adapter counts as empty, and
 * pushes a visible footer item out of the placeholder's way. onDraw stores the RecyclerView and
 * tests emptiness with isNotEmpty. When something has changed, it re-measures and lays out the
 * container, then moves the canvas by offsets taken from gravity and the header, ignored-item and
 * footer edges before drawing. getItemOffsets shares the container size with onDraw to offset the
 * footer (view type -2) along the scroll axis. The recyclerView field is set only in onDraw, so
 * earlier calls see no header or footer.
 */
package com.briletec.ui.decorations

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.View.MeasureSpec
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.annotation.IdRes
import androidx.annotation.LayoutRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.core.view.iterator
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.briletec.ui.adapters.BaseHolder
import com.briletec.ui.adapters.BaseListAdapter
import com.briletec.ui.adapters.CollectablesAdapter
import com.briletec.ui.adapters.HeaderFooterAdapter
import com.briletec.ui.adapters.HeaderFooterListAdapter
import com.briletec.ui.data.DataItem
import kotlin.math.max

/**
 * The given view becomes the placeholder and is wrapped in a FrameLayout when it is not already a
 * ViewGroup.
 */
class EmptyDecoration(view: View) : RecyclerView.ItemDecoration() {

    /**
     * Inflates with a throwaway FrameLayout parent and attachToRoot false, so the root's layout
     * params are kept; textViewId is applied first because text and drawable write into
     * messageView and are lost while it is null.
     */
    constructor(
        context: Context,
        @LayoutRes resId: Int,
        textViewId: Int? = null,
        messageId: Int? = null,
        drawableId: Int? = null,
        gravity: Int? = null
    ) : this(LayoutInflater.from(context).inflate(resId, FrameLayout(context), false)) {
        textViewId?.let { textView(it) }
        messageId?.let { text(it) }
        drawableId?.let { drawable(it) }
        gravity?.let { this.gravity = it }
    }

    /**
     * Once itemCount exceeds this, the adapter counts as non-empty without any counting of ignored
     * items: with the default 10, eleven ignored items still hide the placeholder.
     */
    var doNotShowAfterNumberOfItems: Int = 10
    /**
     * When true, a header item is not counted as content.
     */
    var ignoreHeader: Boolean = true
    var ignoreFooter: Boolean = true
    /**
     * Items matched by this predicate do not count as content, and their attached views are also
     * treated as part of the header block when positioning.
     */
    var ignoreModels: ((Any?) -> Boolean)? = null
    /**
     * Only the horizontal and vertical gravity bits are read, through their masks.
     */
    var gravity: Int = Gravity.CENTER
    /**
     * Stays null until textView() runs, so until then drawable and text read null and their
     * setters change nothing.
     */
    private var messageView: TextView? = null

    // A non-group view is wrapped so that it can be measured and drawn as a container
    private val container: ViewGroup =
        (view as? ViewGroup) ?: FrameLayout(view.context).also {
            it.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            it.addView(view, FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        }

    /**
     * Returns the container, which is the wrapper FrameLayout when a non-group view was passed in.
     */
    val view: View
        get() = container

    /**
     * These cached sizes, together with hadHeader and hadFooter, let onDraw skip re-measuring when
     * nothing has changed.
     */
    private var lastParentWidth = 0
    private var lastParentHeight = 0
    /**
     * Starts as null so that it differs from any Boolean, which forces a layout on the first draw.
     */
    private var hadHeader: Boolean? = null
    private var hadFooter: Boolean? = null
    private var recyclerView: RecyclerView? = null
    private var needsLayout = false

    /**
     * Uses the top compound drawable, which is index 1 in the left, top, right, bottom order.
     */
    var drawable: Drawable?
        get() = messageView?.compoundDrawables?.get(1)
        set(value) {
            messageView?.setCompoundDrawablesWithIntrinsicBounds(
                null,
                value,
                null,
                null
            )
            // Sets needsLayout so that the next draw re-measures the container for the new
            // drawable.
            forceRequestLayout()
        }

    var text: CharSequence?
        get() = messageView?.text
        set(value) {
            messageView?.text = value
            forceRequestLayout()
        }

    fun drawable(@DrawableRes drawableId: Int) {
        drawable = ContextCompat.getDrawable(
            container.context,
            drawableId
        )
    }

    fun text(@StringRes messageId: Int) {
        text = container.context.getString(messageId)
    }

    fun textView(@IdRes textViewId: Int) {
        messageView = container.findViewById(textViewId)
    }

    /**
     * Converts a layout-param size into a spec: WRAP_CONTENT gives AT_MOST of the parent,
     * MATCH_PARENT gives EXACTLY the parent, and a fixed 200 gives EXACTLY 200 whatever the parent
     * size.
     */
    private fun buildMeasureSpec(parentSize: Int, viewSize: Int): Int = when (viewSize) {
        ViewGroup.LayoutParams.WRAP_CONTENT -> MeasureSpec.makeMeasureSpec(
            parentSize,
            MeasureSpec.AT_MOST
        )
        ViewGroup.LayoutParams.MATCH_PARENT -> MeasureSpec.makeMeasureSpec(
            parentSize,
            MeasureSpec.EXACTLY
        )
        else -> MeasureSpec.makeMeasureSpec(viewSize, MeasureSpec.EXACTLY)
    }

    /**
     * The x offset for horizontal lists centres between the header edge and the footer's left
     * edge: width 1000, container 200, header end 100, footer left 900 gives 400 + 50 − 50 = 400,
     * so the placeholder spans 400–600.
     */
    @SuppressLint("RtlHardcoded")
    private fun calculateDxHorizontalScroll(): Int {
        // A MATCH_PARENT placeholder starts straight after the header or ignored items.
        if (container.layoutParams.width == ViewGroup.LayoutParams.MATCH_PARENT) return recyclerView?.getHeadersEnd() ?: 0
        return when (gravity and Gravity.HORIZONTAL_GRAVITY_MASK) {
            Gravity.CENTER_HORIZONTAL, Gravity.CENTER -> {
                ((recyclerView?.let { it.width / 2 - container.measuredWidth / 2 } ?: 0) + (recyclerView?.getHeadersEnd()?.div(2) ?: 0)) - ((recyclerView?.let { recyclerView -> recyclerView.width - (recyclerView.getFooter()?.left ?: recyclerView.width) }?.div(2)) ?: 0)
            }
            Gravity.RIGHT, Gravity.END -> {
                // Lines the right edge up with the footer's left edge, or with the list's edge
                // when no footer is visible.
                recyclerView?.let { (it.getFooter()?.left ?: it.width) - container.measuredWidth } ?: 0
            }
            else -> recyclerView?.getHeadersEnd() ?: 0
        }
    }

    /**
     * Across a vertical list there is no header or footer, so gravity applies within the full
     * width.
     */
    @SuppressLint("RtlHardcoded")
    private fun calculateDxVerticalScroll(): Int {
        if (container.layoutParams.width == ViewGroup.LayoutParams.MATCH_PARENT) return 0
        return when (gravity and Gravity.HORIZONTAL_GRAVITY_MASK) {
            Gravity.CENTER_HORIZONTAL, Gravity.CENTER -> {
                recyclerView?.let { (it.width / 2 - container.measuredWidth / 2) } ?: 0
            }
            Gravity.RIGHT, Gravity.END -> {
                recyclerView?.let { it.width - container.measuredWidth } ?: 0
            }
            else -> {
                0
            }
        }
    }

    /**
     * Across a horizontal list the placeholder is placed within the full height by vertical
     * gravity alone.
     */
    private fun calculateDyHorizontalScroll(): Int {
        if (container.layoutParams.height == ViewGroup.LayoutParams.MATCH_PARENT) return 0
        return when (gravity and Gravity.VERTICAL_GRAVITY_MASK) {
            Gravity.CENTER_VERTICAL, Gravity.CENTER -> {
                recyclerView?.let { (it.height / 2 - container.measuredHeight / 2) } ?: 0
            }
            Gravity.BOTTOM -> {
                recyclerView?.let { it.height - container.measuredHeight } ?: 0
            }
            else -> {
                0
            }
        }
    }

    /**
     * Works like the horizontal x offset on the vertical axis: height 1000, container 300, header
     * bottom 200 and no footer gives 350 + 100 − 0 = 450, centring the placeholder between 200 and
     * 1000.
     */
    private fun calculateDyVerticalScroll(): Int {
        if (container.layoutParams.height == ViewGroup.LayoutParams.MATCH_PARENT) return recyclerView?.getHeadersBottom() ?: 0
        return when (gravity and Gravity.VERTICAL_GRAVITY_MASK) {
            Gravity.CENTER_VERTICAL, Gravity.CENTER -> {
                (recyclerView?.let { it.height / 2 - container.measuredHeight / 2 } ?: 0) + (recyclerView?.getHeadersBottom()?.div(2)
                    ?: 0) - ((recyclerView?.let { recyclerView -> recyclerView.height - (recyclerView.getFooter()?.top ?: recyclerView.height) }?.div(2))
                    ?: 0)
            }
            Gravity.BOTTOM -> {
                recyclerView?.let { (it.getFooter()?.top ?: it.height) - container.measuredHeight } ?: 0
            }
            else -> {
                recyclerView?.getHeadersBottom() ?: 0
            }
        }
    }

    /**
     * Measures the footer against the parent's size minus padding, so setFooterOffsets can read
     * measuredWidth and measuredHeight. A MATCH_PARENT side is measured EXACTLY and other sides
     * are left UNSPECIFIED.
     */
    private fun calculateFooterSize(footer: View, parent: RecyclerView) {
        val widthSpec = MeasureSpec.makeMeasureSpec(
            parent.width,
            if (footer.layoutParams.width == ViewGroup.LayoutParams.MATCH_PARENT) MeasureSpec.EXACTLY else MeasureSpec.UNSPECIFIED
        )
        val heightSpec = MeasureSpec.makeMeasureSpec(
            parent.height,
            if (footer.layoutParams.height == ViewGroup.LayoutParams.MATCH_PARENT) MeasureSpec.EXACTLY else MeasureSpec.UNSPECIFIED
        )
        footer.measure(
            ViewGroup.getChildMeasureSpec(
                widthSpec,
                parent.paddingLeft + parent.paddingRight,
                footer.layoutParams.width
            ), ViewGroup.getChildMeasureSpec(
                heightSpec,
                parent.paddingTop + parent.paddingBottom,
                footer.layoutParams.height
            )
        )
    }

    // View type -2 marks the footer item
    private fun RecyclerView?.getFooter(): View? {
        // Returns the last item's view only when its type is -2 and its holder is attached and
        // partly on screen. Unlike getHasFooter, it does not check the adapter's class.
        if (this == null || childCount == 0) return null
        val itemCount = adapter?.itemCount?.takeIf { it > 0 }

        return itemCount?.let { adapter?.getItemViewType(it - 1) == -2 }
            ?.let { if (it) findViewHolderForAdapterPosition(itemCount - 1)?.itemView?.takeIf { it.getLocalVisibleRect(Rect()) } else null }
    }

    /**
     * Decides from the view type alone, only for the two header/footer adapter classes, and
     * returns false while no children are attached even if the adapter has items.
     */
    private fun RecyclerView?.getHasFooter(): Boolean {
        if (this == null || childCount == 0) return false
        val itemCount = adapter?.itemCount?.takeIf { it > 0 } ?: return false

        return when (adapter) {
            is HeaderFooterListAdapter<*, *, *>, is HeaderFooterAdapter<*, *> -> adapter?.getItemViewType(itemCount - 1) == -2
            else -> return false
        }
    }

    // View type -1 marks the header item
    private fun RecyclerView?.getHasHeader(): Boolean {
        if (this == null || childCount == 0) return false
        val itemCount = adapter?.itemCount?.takeIf { it > 0 } ?: return false

        return when (adapter) {
            is HeaderFooterListAdapter<*, *, *>, is HeaderFooterAdapter<*, *> -> adapter?.getItemViewType(0) == -1
            else -> return false
        }
    }

    /**
     * True for a horizontal LinearLayoutManager or GridLayoutManager, and also whenever the
     * horizontal scrollbar is enabled, whatever the layout manager.
     */
    private fun RecyclerView.getHasHorizontalScroll(): Boolean =
        (layoutManager as? LinearLayoutManager)?.takeIf { it.orientation == RecyclerView.HORIZONTAL } != null ||
                (layoutManager as? GridLayoutManager)?.takeIf { it.orientation == RecyclerView.HORIZONTAL } != null || isHorizontalScrollBarEnabled

    private fun RecyclerView?.getHeader(): View? {
        if (this == null || childCount == 0) return null
        val itemCount = adapter?.itemCount?.takeIf { it > 0 } ?: return null

        // A header at position 0 that is scrolled off screen or not attached yields null, so its
        // edge counts as 0.
        return adapter?.getItemViewType(0)?.let { it == -1 }
            ?.let { if (it) findViewHolderForAdapterPosition(0)?.itemView?.takeIf { it.getLocalVisibleRect(Rect()) } else null }
    }

    /**
     * Without ignoreModels this is the header's bottom. With it, it is the greatest bottom among
     * attached BaseHolder views whose item matches, with header and footer positions skipped,
     * compared against the header's bottom, so the placeholder sits below the ignored items.
     */
    private fun RecyclerView.getHeadersBottom(): Int {
        val ignoreModels = ignoreModels
        if (ignoreModels == null) {
            return getHeader()?.bottom ?: 0
        } else {
            val adapter = adapter ?: return getHeader()?.bottom ?: 0
            var bottom = 0
            for (view in this) {
                val holder = getChildViewHolder(view)
                if (holder is BaseHolder && !(getHasHeader() && holder.bindingAdapterPosition == 0) && !(getHasFooter() && holder.bindingAdapterPosition == adapter.itemCount - 1) && holder.item?.let {
                        ignoreModels(it)
                    } == true
                ) {
                    bottom = max(bottom, view.bottom)
                }
            }
            return max(bottom, getHeader()?.bottom ?: 0)
        }
    }

    /**
     * This is the horizontal counterpart of getHeadersBottom and returns right edges instead of
     * bottoms.
     */
    private fun RecyclerView.getHeadersEnd(): Int {
        val ignoreModels = ignoreModels
        if (ignoreModels == null) {
            return getHeader()?.right ?: 0
        } else {
            val adapter = adapter ?: return getHeader()?.right ?: 0
            var right = 0
            for (view in this) {
                val holder = getChildViewHolder(view)
                if (holder is BaseHolder && !(getHasHeader() && holder.bindingAdapterPosition == 0) && !(getHasFooter() && holder.bindingAdapterPosition == adapter.itemCount - 1) && holder.item?.let {
                        ignoreModels(it)
                    } == true
                ) {
                    right = max(right, view.right)
                }
            }
            return max(right, getHeader()?.right ?: 0)
        }
    }

    /**
     * Subtracts the header, footer and matching models from itemCount. For example, a header, a
     * footer and one matching item give ignoredCount 3 against itemCount 3, so the adapter is
     * empty and the placeholder shows.
     */
    private fun RecyclerView.Adapter<*>.isNotEmpty(): Boolean {
        if (itemCount > doNotShowAfterNumberOfItems) return true
        var ignoredCount = if (ignoreHeader && recyclerView.getHasHeader()) 1 else 0
        if (ignoreFooter && recyclerView.getHasFooter()) ignoredCount++
        ignoreModels?.let { ignoreModels ->
            ignoredCount += when (this) {
                is HeaderFooterListAdapter<*, *, *> -> currentList.filterIsInstance<DataItem.Item>().map { it.data }
                else -> (this as? BaseListAdapter<*>)?.currentList
                    ?: (this as? CollectablesAdapter<*, *>)?.getItems()?.filterNotNull()
                    ?: emptyList()
            }.count { model -> ignoreModels(model) }
        }
        return itemCount > ignoredCount
    }

    /**
     * Has no effect on the list before the first onDraw, because recyclerView is still null; the
     * flag is kept until the next draw.
     */
    fun forceRequestLayout() {
        needsLayout = true
        recyclerView?.invalidateItemDecorations()
    }

    /**
     * Along the scroll axis, the footer is offset by the container size when the placeholder is
     * not MATCH_PARENT and it fits together with the header. Otherwise the footer is offset by the
     * space left over: parent 1000, footer 100 and headers 200 leave 700, so a 300 container gives
     * offset 300, while MATCH_PARENT gives 700.
     */
    private fun setFooterOffsets(outRect: Rect, parent: RecyclerView, footer: View) {
        val containerSize = if (parent.getHasHorizontalScroll()) container.layoutParams.width else container.layoutParams.height
        // This reads the container's last laid-out size, which is 0 until onDraw has laid it out
        // once.
        val viewSize = if (parent.getHasHorizontalScroll()) container.width + parent.getHeadersEnd() else container.height + parent.getHeadersBottom()
        val parentViewSize = if (parent.getHasHorizontalScroll()) {
            parent.width - footer.measuredWidth - parent.getHeadersEnd()
        } else {
            parent.height - footer.measuredHeight - parent.getHeadersBottom()
        }
        return if (containerSize != ViewGroup.LayoutParams.MATCH_PARENT && viewSize <= parentViewSize) {
            outRect.set(
                if (parent.getHasHorizontalScroll()) container.width else 0,
                if (parent.getHasHorizontalScroll()) 0 else container.height,
                0,
                0
            )
        } else {
            outRect.set(
                if (parent.getHasHorizontalScroll()) parentViewSize.coerceAtLeast(0) else 0,
                if (parent.getHasHorizontalScroll()) 0 else parentViewSize.coerceAtLeast(0),
                0,
                0
            )
        }
    }

    /**
     * Header and footer offsets apply only while the adapter is empty; a non-empty adapter clears
     * the offsets for every item.
     */
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)

        parent.adapter?.let {
            if (it.isNotEmpty()) {
                outRect.set(0, 0, 0, 0)
                return
            }
        }

        val isFooter = parent.getChildViewHolder(view).itemViewType == -2
        val isHeader = parent.getChildViewHolder(view).itemViewType == -1

        if (isFooter) {
            calculateFooterSize(view, parent)
            setFooterOffsets(outRect, parent, view)
        }

        if (isHeader) {
            // A header gets no offset, because the placeholder is positioned below it rather than
            // moving it.
            outRect.set(0, 0, 0, 0)
        }
    }

    /**
     * Draws in onDraw, so the placeholder appears beneath the item views.
     */
    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDraw(canvas, parent, state)

        recyclerView = parent

        val adapter = parent.adapter ?: return

        if (adapter.isNotEmpty()) return

        val hasHeader = parent.getHeader() != null
        val hasFooter = parent.getFooter() != null
        // Re-measures only when asked to, when never laid out, or when the list size or the
        // visibility of the header or footer has changed.
        if (needsLayout || container.height == 0 && container.width == 0 || parent.width != lastParentWidth || parent.height != lastParentHeight || hadHeader != hasHeader || hadFooter != hasFooter) {
            hadHeader = parent.getHeader() != null
            hadFooter = parent.getFooter() != null

            // The first pass uses the canvas size as the parent size.
            container.measure(
                buildMeasureSpec(canvas.width, container.layoutParams.width),
                buildMeasureSpec(canvas.height, container.layoutParams.height)
            )
            // For a MATCH_PARENT placeholder on the scroll axis, this collects the visible header
            // and footer sizes. For example, height 1000, header 150 and footer 100 re-measure it
            // to exactly 750, placed at 150 by calculateDyVerticalScroll.
            var w =
                if (parent.getHasHorizontalScroll() && container.layoutParams.width == ViewGroup.LayoutParams.MATCH_PARENT)
                    (parent.getHeader()?.width ?: 0) + (parent.getFooter()?.width ?: 0)
                else 0
            var h =
                if (!parent.getHasHorizontalScroll() && container.layoutParams.height == ViewGroup.LayoutParams.MATCH_PARENT)
                    (parent.getHeader()?.height ?: 0) + (parent.getFooter()?.height ?: 0)
                else 0

            if (w != 0 || h != 0) {
                container.measure(
                    if (w > 0) MeasureSpec.makeMeasureSpec(
                        container.measuredWidth - w,
                        View.MeasureSpec.EXACTLY
                    ) else buildMeasureSpec(canvas.width, container.layoutParams.width),
                    if (h > 0) MeasureSpec.makeMeasureSpec(
                        container.measuredHeight - h,
                        View.MeasureSpec.EXACTLY
                    ) else buildMeasureSpec(canvas.height, container.layoutParams.height)
                )
            }

            container.layout(0, 0, container.measuredWidth, container.measuredHeight)
            // Reruns getItemOffsets, so the footer offset follows the new container size.
            parent.invalidateItemDecorations()
            needsLayout = false
        }

        lastParentHeight = parent.height
        lastParentWidth = parent.width
        // Both offsets are taken after layout, because they read the container's measured size.
        val x = if (parent.getHasHorizontalScroll()) calculateDxHorizontalScroll() else calculateDxVerticalScroll()
        val y = if (parent.getHasHorizontalScroll()) calculateDyHorizontalScroll() else calculateDyVerticalScroll()
        // Saving and restoring keeps the translation from reaching anything drawn later on the
        // same canvas.
        canvas.save()
        canvas.translate(x.toFloat(), y.toFloat())
        container.draw(canvas)
        canvas.restore()
    }
}
