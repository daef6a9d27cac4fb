/*
 * Each call creates a new MutableSharedFlow of Event with no replay or buffer.
 */
package com.briletec.ui.utils

import kotlinx.coroutines.flow.MutableSharedFlow

object EventFlowFactory : (() -> MutableSharedFlow<Event>) {
    override fun invoke(): MutableSharedFlow<Event> = MutableSharedFlow()
}
