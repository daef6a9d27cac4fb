/*
 * Suspends while EventBus sends this event.
 */
package com.briletec.ui.utils

suspend inline fun Event.sendEvent() = EventBus.sendEvent(this)
