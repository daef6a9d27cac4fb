/*
 * Wraps an optional callback as a keyboard action handler that ignores its scope; when the
 * callback is null, the action does nothing.
 */
package com.briletec.mememaker.compose.screen.setupfont

import androidx.compose.foundation.text.KeyboardActionScope

internal class KeyboardDoneAction2(private val onDoneClick: (() -> Unit)?) : (KeyboardActionScope) -> Unit {
    override fun invoke(scope: KeyboardActionScope) {
        onDoneClick?.invoke()
    }
}
