/*
 * Collects EventBus events forever through an EventActionCollector built from these actions.
 */
package com.briletec.ui.utils

suspend fun (Array<out String>).collectEvents(block: (event: Event) -> Unit): Nothing = EventBus.events.collect(EventActionCollector(this, block))
