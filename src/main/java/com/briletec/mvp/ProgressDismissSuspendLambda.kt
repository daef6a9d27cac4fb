/*
 * Calls dismiss only for ProgressScope.FIRST; any other scope does nothing.
 */
package com.briletec.mvp

internal suspend fun ProgressScope.dismissIfFirst(dismiss: () -> Unit) {
    if (this == ProgressScope.FIRST) {
        dismiss()
    }
}
