/*
 * Collects events for the actions while the lifecycle is at least state, restarting each time it
 * returns there.
 */
package com.briletec.ui.utils

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle

suspend fun LifecycleOwner.collectEventsOnState(state: Lifecycle.State, vararg actions: String, block: (event: Event) -> Unit) = repeatOnLifecycle(state) {
    actions.collectEvents(block)
}
