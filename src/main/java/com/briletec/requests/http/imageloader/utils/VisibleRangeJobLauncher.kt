/*
 * On each invocation, it launches a UI coroutine in the hosting activity's lifecycle scope that
 * computes the RecyclerView's visible item range and reports it to the listener. The shared Ref
 * holds the previous job, which is cancelled first, so only the latest launch stays pending. If no
 * activity is found, the slot becomes null.
 */
package com.briletec.requests.http.imageloader.utils

import androidx.core.view.children
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.briletec.ui.adapters.IndexedMapper
import com.briletec.ui.utils.get
import com.briletec.utils.asActivity
import com.briletec.utils.launchUI
import kotlinx.coroutines.Job
import kotlin.jvm.internal.Ref

class VisibleRangeJobLauncher(
    private val submitJob: Ref.ObjectRef<Job?>,
    private val view: RecyclerView,
    private val listener: VisiblyRangeChangeListener,
) : () -> Unit {

    override fun invoke() {
        submitJob.element?.cancel()
        submitJob.element = view.context.asActivity()?.lifecycleScope?.launchUI {
            if (view.childCount > 0) {
                val mapper = view.adapter as? IndexedMapper ?: IndexedMapper.DEFAULT
                var start = view.children.minOf { mapper.toItemsPosition(view.get(it)?.bindingAdapterPosition ?: -1) }
                var end = view.children.maxOf { mapper.toItemsPosition(view.get(it)?.bindingAdapterPosition ?: -1) }
                // start is the minimum, so a single child mapping to -1 makes the whole range
                // EMPTY. For example, mapped positions 3, 5 and 7 report 3..7.
                listener.onRangeChanged(if (start >= 0 && end >= 0) start..end else IntRange.EMPTY)
            }
        }
    }
}
