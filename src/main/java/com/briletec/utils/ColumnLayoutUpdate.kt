/*
 * Attach listener that, when the view is detached, cancels the coroutine scope kept in the view's
 * tag, clears the tag and unregisters itself. Cancelling the scope cancels every job launched in
 * it, and one listener serves one attachment.
 */
package com.briletec.utils

import android.view.View
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel

/**
 * Ends a view's scope when the view leaves the window; the next viewScope read starts a new one
 * and adds a new listener.
 */
class ColumnLayoutUpdate : View.OnAttachStateChangeListener {
    override fun onViewAttachedToWindow(v: View) = Unit

    override fun onViewDetachedFromWindow(v: View) {
        (v.getTag(R.string.view_scope_tag) as? CoroutineScope)?.cancel()
        // Clearing the tag drops the cancelled scope, so it is not handed out again.
        v.setTag(R.string.view_scope_tag, null)
        v.removeOnAttachStateChangeListener(this)
    }
}
