@file:JvmName("EventBusKt")

package com.briletec.ui.utils

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.briletec.utils.launchUI
import kotlinx.coroutines.CoroutineScope

fun LifecycleOwner.collectEvents(block: (Event) -> Unit, vararg actions: String) {
    // Fragment receive event only in resumed state. LifecycleOwner receive only in started state
    collectEventsOnState(if (this is Fragment) Lifecycle.State.RESUMED else Lifecycle.State.STARTED, block, *actions)
}

/**
 * repeatOnLifecycle stops collecting below the given state and restarts above it, so events sent
 * in between are missed.
 */
fun LifecycleOwner.collectEventsOnState(state: Lifecycle.State, block: (Event) -> Unit, vararg actions: String) {
    lifecycleScope.launchUI {
        repeatOnLifecycle(state) {
            // With no actions given, every event is ignored.
            EventBus.events.collect { event ->
                if (event.action in actions) block(event)
            }
        }
    }
}

//region Event sends from Activity and Fragment. By default is launch in main thread.
fun LifecycleOwner.sendEvent(event: Event) {
    // This is tied to the owner's lifecycleScope, so a pending send is cancelled when the owner is
    // destroyed.
    lifecycleScope.sendEvent(event)
}

fun LifecycleOwner.sendEvent(action: String, data: Map<String, Any>? = null) = sendEvent(Event(action, data))
//endregion

//region Event sends from coroutines. Launch also in main thread.
fun CoroutineScope.sendEvent(event: Event) {
    // This returns at once; the emit runs later in the coroutine started by launchUI.
    launchUI { EventBus.sendEvent(event) }
}

fun CoroutineScope.sendEvent(action: String, data: Map<String, Any>? = null) = sendEvent(Event(action, data))
//endregion
