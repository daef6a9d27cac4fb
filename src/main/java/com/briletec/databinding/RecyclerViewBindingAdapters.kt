/*
 * Binding adapters that push items, a header and a footer into the adapter behind a RecyclerView
 * or ViewPager2, or into an AutoCompleteTextView's ArrayAdapter, and that attach scroll-end and
 * visible-range callbacks. Each sync setter first logs an error when the adapter is a list type
 * meant for the async binding. The scroll-end adapter keeps its listener, lambda and count in view
 * tags, so a rebind can detect an unchanged setup and replace an old listener.
 */
package com.briletec.databinding

import android.util.Log
import android.view.View
import android.widget.ArrayAdapter
import android.widget.AutoCompleteTextView
import androidx.databinding.BindingAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.briletec.binding.R
import com.briletec.requests.http.imageloader.utils.VisiblyRangeChangeListener
import com.briletec.requests.http.imageloader.utils.attachVisibleRangeToLifecycle
import com.briletec.requests.http.imageloader.utils.detachBackgroundLoadingFromLifecycle
import com.briletec.ui.adapters.BaseListAdapter
import com.briletec.ui.adapters.CollectablesAdapter
import com.briletec.ui.adapters.HeaderFooterAdapter
import com.briletec.ui.adapters.HeaderFooterListAdapter
import com.briletec.ui.utils.get
import com.briletec.ui.utils.recycler

/**
 * Only logs; the calling setter still goes on to run.
 */
private fun View.checkCorrectAdapter() {
    recyclerView?.adapter?.let {
        if (it is HeaderFooterListAdapter<*, *, *> || it is BaseListAdapter<*>)
            Log.e("BindingAdapter", "For HeaderFooterListAdapter or BaseListAdapter use bind:itemsAsync + bind:headerAsync + bind:footerAsync binding!")
    }
}

/**
 * A ViewPager2 is resolved through its inner recycler; any other view type gives null, which turns
 * the header and footer setters into no-ops.
 */
private val View.recyclerView: RecyclerView?
    get() = when (this) {
        is RecyclerView -> this
        is ViewPager2 -> this.recycler
        else -> null
    }

@BindingAdapter("bind:footerSync")
fun setFooter(view: View, footer: Any?) {
    view.checkCorrectAdapter()
    (view.recyclerView?.adapter as? HeaderFooterAdapter<Any?, Any?>)?.footer = footer
}

@BindingAdapter("bind:headerSync")
fun setHeader(view: View, header: Any?) {
    view.checkCorrectAdapter()
    (view.recyclerView?.adapter as? HeaderFooterAdapter<Any?, Any?>)?.header = header
}

@BindingAdapter("bind:itemsSync")
fun setItems(view: View, items: List<Any>?) {
    view.checkCorrectAdapter()
    // Prefers the RecyclerView's adapter, falls back to an AutoCompleteTextView's adapter, and
    // returns when neither exists.
    val adapter = view.recyclerView?.adapter ?: (view as? AutoCompleteTextView)?.adapter ?: return
    if (adapter is CollectablesAdapter<*, *>)
        // Null items leave a CollectablesAdapter unchanged.
        items?.let { (adapter as CollectablesAdapter<Any, List<Any>>).setItems(it) }
    else if (adapter is ArrayAdapter<*>) (adapter as ArrayAdapter<Any>).run {
        // The ArrayAdapter is cleared before the null check, so null items leave it empty.
        clear()
        addAll(items ?: return)
    }

}

@BindingAdapter(
    "bind:itemsAsync", "bind:headerAsync", "bind:footerAsync", requireAll = false
)
fun setItemsAsync(
    view: View,
    items: List<Any>?,
    header: Any?,
    footer: Any?
) {
    // Adapters of other types, or no adapter at all, are ignored; null items are passed through to
    // submitList.
    view.recyclerView?.adapter.let {
        when (it) {
            is HeaderFooterListAdapter<*, *, *> -> (it as HeaderFooterListAdapter<Any, Any, Any>).submitList(
                items,
                header,
                footer
            )
            is BaseListAdapter<*> -> (it as BaseListAdapter<Any>).submitList(items)
            else -> {}
        }
    }
}

@BindingAdapter("bind:onScrollToLastItem", "bind:lastItemsCount", requireAll = false)
fun setOnScrollToLastItemCallback(
    recyclerView: RecyclerView,
    onScrolledToLastItem: (() -> Unit)?,
    lastItemsCount: Int?
) {
    // Three tags hold the previous listener, lambda and count; if the listener exists and the
    // lambda (compared by identity) and count both match, nothing is rebuilt.
    val onScrolledToLastItemCallback = (recyclerView.getTag(R.string.on_scrolled_to_last_item_callback) as? RecyclerView.OnChildAttachStateChangeListener)
    val oldOnScrolledToLastItem = recyclerView.getTag(R.string.on_scrolled_to_last_item_function)
    val onScrolledToLastItemCount = (recyclerView.getTag(R.string.on_scrolled_to_last_item_count) as? Int)
    if (onScrolledToLastItemCallback != null && onScrolledToLastItemCount == lastItemsCount && oldOnScrolledToLastItem === onScrolledToLastItem) return

    // Removing the old listener first keeps repeated bindings from stacking listeners that each
    // fire the callback.
    if (onScrolledToLastItemCallback != null) recyclerView.removeOnChildAttachStateChangeListener(onScrolledToLastItemCallback)

    val newOnScrolledToLastItemCallback = onScrolledToLastItem?.let {
        object : RecyclerView.OnChildAttachStateChangeListener {
            override fun onChildViewAttachedToWindow(view: View) {
                recyclerView.adapter?.run {
                    val itemsCount = itemCount
                    // A null count or one below 1 becomes 1. Example: with 20 items and
                    // lastItemsCount 3, the callback fires when the child at position 17 attaches;
                    // with null it fires at position 19.
                    val lastItemsCountValue = (lastItemsCount ?: 1).coerceAtLeast(1)
                    recyclerView.get(view)?.takeIf {
                        // Exact equality means the callback fires each time that one child
                        // attaches, including again after scrolling away and back.
                        it.bindingAdapterPosition == itemsCount - lastItemsCountValue
                    }?.let {
                        onScrolledToLastItem()
                    }
                }
            }

            override fun onChildViewDetachedFromWindow(view: View) = Unit
        }
    }

    if (newOnScrolledToLastItemCallback != null) recyclerView.addOnChildAttachStateChangeListener(
        newOnScrolledToLastItemCallback
    )

    // A null lambda stores a null listener, so a later binding never short-circuits on a stale one
    // and installs fresh.
    recyclerView.setTag(R.string.on_scrolled_to_last_item_callback, newOnScrolledToLastItemCallback)
    recyclerView.setTag(R.string.on_scrolled_to_last_item_function, onScrolledToLastItem)
    recyclerView.setTag(R.string.on_scrolled_to_last_item_count, lastItemsCount)
}

@BindingAdapter("bind:onVisibleRangeChanged")
fun setVisibleOnRangeChanged(view: View, callback: ((IntRange) -> Unit)?) {
    // Wraps the lambda as a VisiblyRangeChangeListener; null detaches tracking through the
    // listener setter.
    if (callback != null) {
        setVisibleRangeChangeListener(view, object : VisiblyRangeChangeListener {
            override fun onRangeChanged(range: IntRange) = callback(range)
        })
    } else {
        setVisibleRangeChangeListener(view, null)
    }
}

@BindingAdapter("bind:visiblyRangeChangedListener")
fun setVisibleRangeChangeListener(view: View, listener: VisiblyRangeChangeListener?) {
    // A non-null listener ties range tracking to the view's lifecycle; null calls
    // detachBackgroundLoadingFromLifecycle instead.
    if (listener != null) {
        view.attachVisibleRangeToLifecycle(listener)
    } else {
        view.detachBackgroundLoadingFromLifecycle()
    }
}
