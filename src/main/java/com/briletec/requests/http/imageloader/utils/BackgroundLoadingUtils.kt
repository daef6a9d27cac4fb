/*
 * Reports which adapter positions of a RecyclerView, or the list behind a ViewPager2, are on
 * screen to a listener. The state lives in view tags, so each view holds at most one range
 * listener, one adapter observer and one child listener. attachVisibleRange recomputes the range
 * in a lifecycle coroutine after each adapter change and each child attach or detach.
 * detachVisibleRange unhooks all of it after sending an empty range, and the lifecycle variant
 * ties both calls to window attach and detach.
 */
package com.briletec.requests.http.imageloader.utils

import android.view.View
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.briletec.requests.R
import com.briletec.ui.utils.recycler
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Passing the listener that is already bound does nothing; otherwise the old attach listener is
 * replaced and the range is rebound at once if the view is on screen.
 */
fun View.attachVisibleRangeToLifecycle(rangeListener: VisiblyRangeChangeListener) {
    if (attachedToLifecycleVisibleVisiblyRangeChangeListener === rangeListener) return
    attachedToLifecycleVisibleVisiblyRangeChangeListener = rangeListener
    val observer = object : View.OnAttachStateChangeListener {
        override fun onViewAttachedToWindow(v: View) {
            this@attachVisibleRangeToLifecycle.attachVisibleRange(rangeListener)
        }

        override fun onViewDetachedFromWindow(v: View) {
            this@attachVisibleRangeToLifecycle.detachVisibleRange()
        }
    }
    // The old observer goes first, or both would fire and bind twice on the next window attach.
    removeOnAttachStateChangeListener(visibleRangeChangeOnAttachListener)
    visibleRangeChangeOnAttachListener = observer
    addOnAttachStateChangeListener(observer)
    // Detaching first sends EMPTY to the old listener before the new one takes over.
    if (attachedVisibleRangeListener != null) {
        detachVisibleRange()
    }
    if (isAttachedToWindow) {
        attachVisibleRange(rangeListener)
    }
}

fun View.detachBackgroundLoadingFromLifecycle() {
    removeOnAttachStateChangeListener(visibleRangeChangeOnAttachListener)
    visibleRangeChangeOnAttachListener = null
    attachedToLifecycleVisibleVisiblyRangeChangeListener = null
    detachVisibleRange()
}

/**
 * Replaces any earlier binding, then reports the current range at once and again after every
 * change.
 */
fun RecyclerView.attachVisibleRange(listener: VisiblyRangeChangeListener) {
    val attachedRecycler = this
    if (attachedVisibleRangeListener != null) {
        detachVisibleRange()
    }
    var launchJob: Job? = null
    // Recomputes the range of visible adapter positions and reports it to the listener
    val launchVisibleRangeJob = {
        launchJob?.apply {
            // A pending recomputation is cancelled so an older job cannot report after a newer
            // one.
            cancel()
            launchJob = null
        }
        launchJob = attachedRecycler.findViewTreeLifecycleOwner()?.lifecycleScope?.launch {
            val positions = (0 until attachedRecycler.childCount)
                .map { attachedRecycler.getChildAdapterPosition(attachedRecycler.getChildAt(it)) }
                .filter { it != RecyclerView.NO_POSITION }
            val first = positions.minOrNull()
            val last = positions.maxOrNull()
            // With no bound children the range is EMPTY; any gaps between min and max still fall
            // inside the range.
            listener.onRangeChanged(if (first != null && last != null) first..last else IntRange.EMPTY)
            launchJob = null
        }
    }

    launchVisibleRangeJob()
    val dataObserver = object : RecyclerView.AdapterDataObserver() {
        override fun onChanged() {
            launchVisibleRangeJob.invoke()
        }

        override fun onItemRangeChanged(positionStart: Int, itemCount: Int) {
            launchVisibleRangeJob.invoke()
        }

        override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
            launchVisibleRangeJob.invoke()
        }

        override fun onItemRangeMoved(fromPosition: Int, toPosition: Int, itemCount: Int) {
            launchVisibleRangeJob.invoke()
        }

        override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) {
            launchVisibleRangeJob.invoke()
        }

        override fun onItemRangeChanged(positionStart: Int, itemCount: Int, payload: Any?) {
            launchVisibleRangeJob.invoke()
        }
    }
    // Scrolling attaches and detaches child views, so this listener also catches scroll changes.
    val scrollListener = object : RecyclerView.OnChildAttachStateChangeListener {
        override fun onChildViewAttachedToWindow(view: View) {
            launchVisibleRangeJob.invoke()
        }

        override fun onChildViewDetachedFromWindow(view: View) {
            launchVisibleRangeJob.invoke()
        }
    }
    // The observer is registered only on the adapter set at this moment.
    adapter?.registerAdapterDataObserver(dataObserver)
    addOnChildAttachStateChangeListener(scrollListener)
    setTag(R.string.range_change_data_changed_observer, dataObserver)
    setTag(R.string.range_change_scroll_listener, scrollListener)
    attachedVisibleRangeListener = listener
}

fun RecyclerView.detachVisibleRange() {
    try {
        (getTag(R.string.range_change_data_changed_observer) as? RecyclerView.AdapterDataObserver)?.let {
            adapter?.unregisterAdapterDataObserver(it)
        }
    } catch (ex: Exception) {
        ex.printStackTrace()
    }
    (getTag(R.string.range_change_scroll_listener) as? RecyclerView.OnChildAttachStateChangeListener)?.let {
        removeOnChildAttachStateChangeListener(it)
    }
    // The listener hears EMPTY before it is cleared, so it can drop any work for the old range.
    attachedVisibleRangeListener?.onRangeChanged(IntRange.EMPTY)
    setTag(R.string.range_change_data_changed_observer, null)
    setTag(R.string.range_change_scroll_listener, null)
    attachedVisibleRangeListener = null
}

/**
 * Tag-backed fields can be set only in this file, and they read as null when the tag is unset or
 * holds another type.
 */
private var View.visibleRangeChangeOnAttachListener: View.OnAttachStateChangeListener?
    get() = getTag(R.string.range_change_on_attach_listener) as? View.OnAttachStateChangeListener
    private set(value) = setTag(R.string.range_change_on_attach_listener, value)
private var View.attachedToLifecycleVisibleVisiblyRangeChangeListener: VisiblyRangeChangeListener?
    get() = getTag(R.string.range_change_listener_to_lifecycle) as? VisiblyRangeChangeListener
    private set(value) = setTag(R.string.range_change_listener_to_lifecycle, value)
private var View.attachedVisibleRangeListener: VisiblyRangeChangeListener?
    get() = getTag(R.string.visible_range_change_listener) as? VisiblyRangeChangeListener
    private set(value) = setTag(R.string.visible_range_change_listener, value)

fun ViewPager2.detachVisibleRange() = recycler.detachVisibleRange()
/**
 * Views other than RecyclerView and ViewPager2 are ignored.
 */
fun View.detachVisibleRange() = when(this) {
    is RecyclerView -> detachVisibleRange()
    is ViewPager2 -> detachVisibleRange()
    else -> Unit
}

fun ViewPager2.attachVisibleRange(listener: VisiblyRangeChangeListener) = recycler.attachVisibleRange(listener)
fun View.attachVisibleRange(listener: VisiblyRangeChangeListener) = when(this) {
    is RecyclerView -> attachVisibleRange(listener)
    is ViewPager2 -> attachVisibleRange(listener)
    else -> Unit
}
