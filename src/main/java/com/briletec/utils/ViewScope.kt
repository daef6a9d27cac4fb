/*
 * Gives each view one Dispatchers.Main coroutine scope, created on first access and kept in the
 * view's tag for later reads.
 */
package com.briletec.utils

import android.view.View
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers

val View.viewScope: CoroutineScope
    get() {
        (getTag(R.string.view_scope_tag) as? CoroutineScope)?.let { return it }
        addOnAttachStateChangeListener(ColumnLayoutUpdate())
        return CoroutineScope(Dispatchers.Main).also { setTag(R.string.view_scope_tag, it) }
    }
