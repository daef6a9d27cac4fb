/*
 * A suspend function object that asks the stored FocusRequester for focus when it runs; the
 * CoroutineScope argument is not used.
 */
package com.briletec.mememaker.compose.screen.setupfont

import androidx.compose.ui.focus.FocusRequester
import kotlinx.coroutines.CoroutineScope

internal class FocusRequestCoroutine(
    private val focusRequester: FocusRequester,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(p1: CoroutineScope) = focusRequester.requestFocus()
}
