/*
 * Coroutine job that makes the memes list re-run its item decorations and resets the progress
 * decoration to its NONE state.
 */
package com.briletec.mememaker.fragments

import com.briletec.ui.decorations.ProgressDecoration
import kotlinx.coroutines.CoroutineScope

class MemesDecorationResetJob(private val fragment: MemesFragment) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        fragment.binding.rvMemes.invalidateItemDecorations()
        fragment.progressDecoration.apply {
            setState(ProgressDecoration.State.NONE)
        }
    }
}
