/*
 * Runs the dismiss callback, ignoring both the collector and the error cause.
 */
package com.briletec.mvp

import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<Any?>.handleFlowError(cause: Throwable?, dismiss: () -> Unit) {
    dismiss()
}
