/*
 * Passes events to EditorActivity.onEvent; any other receiver throws ClassCastException.
 */
package com.briletec.mememaker.screens

import com.briletec.ui.utils.Event

class EditorEventHandler(private val receiver: Any) : (Event) -> Unit {
    override fun invoke(event: Event) {
        (receiver as EditorActivity).onEvent(event)
    }
}
