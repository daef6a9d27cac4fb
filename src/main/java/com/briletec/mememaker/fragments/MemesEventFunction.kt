/*
 * Routes each collected event to the memes fragment's onEvent handler.
 */
package com.briletec.mememaker.fragments

import com.briletec.ui.utils.Event

class MemesEventFunction(private val fragment: MemesFragment) : Function1<Event, Unit> {
    override fun invoke(p1: Event) {
        fragment.onEvent(p1)
    }
}
