/*
 * A single shared flow, created on first access and exposed read-only. With no replay or buffer,
 * sendEvent suspends until current collectors take the event and drops it when none are
 * collecting.
 */
package com.briletec.ui.utils

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow

object EventBus {
    private val eventsLazy = lazy<SharedFlow<Event>> { MutableSharedFlow<Event>() }
    val events: SharedFlow<Event>
        get() = eventsLazy.value

    suspend fun sendEvent(event: Event) {
        (events as? MutableSharedFlow<Event>)?.emit(event)
    }
}
