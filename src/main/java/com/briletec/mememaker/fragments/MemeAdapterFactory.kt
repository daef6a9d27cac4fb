/*
 * Builds the meme list adapter, wiring item clicks to a click listener bound to the search image
 * fragment.
 */
package com.briletec.mememaker.fragments

import com.briletec.mememaker.adapters.MemeAdapter

class MemeAdapterFactory(private val fragment: SearchImageFragment) :
    () -> MemeAdapter {
    override fun invoke() = MemeAdapter(MemeItemClickListener(fragment))
}
