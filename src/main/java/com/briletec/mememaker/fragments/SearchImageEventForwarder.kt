/*
 * Passes each event it receives straight to the onEvent handler of the search image fragment.
 */
package com.briletec.mememaker.fragments

import com.briletec.ui.utils.Event

class SearchImageEventForwarder(private val fragment: SearchImageFragment) :
    (Event) -> Unit {
    override fun invoke(event: Event) = fragment.onEvent(event)
}
