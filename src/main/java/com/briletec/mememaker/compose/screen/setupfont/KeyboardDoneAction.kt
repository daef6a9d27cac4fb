/*
 * A keyboard action that calls goToFontWeight when it fires; if that callback is null, it does
 * nothing.
 */
package com.briletec.mememaker.compose.screen.setupfont

import androidx.compose.foundation.text.KeyboardActionScope

internal class KeyboardDoneAction(private val goToFontWeight: (() -> Unit)?) : (KeyboardActionScope) -> Unit {

    override fun invoke(p1: KeyboardActionScope) {
        goToFontWeight?.invoke()
    }
}
