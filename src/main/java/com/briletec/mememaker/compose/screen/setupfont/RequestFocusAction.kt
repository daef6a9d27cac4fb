/*
 * Suspend callable that requests focus through the FocusRequester given at construction, whatever
 * scope it receives.
 */
package com.briletec.mememaker.compose.screen.setupfont

import androidx.compose.ui.focus.FocusRequester
import kotlinx.coroutines.CoroutineScope

internal class RequestFocusAction(private val focusRequester: FocusRequester) {
    suspend operator fun invoke(scope: CoroutineScope) {
        focusRequester.requestFocus()
    }
}
