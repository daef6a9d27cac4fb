/*
 * Invokable wrapper that renders DrawAppbarTitle with no arguments.
 */
package com.briletec.mememaker.compose.screen.draw

import androidx.compose.runtime.Composable

class DrawAppbarTitleComposable2 {

    @Composable
    operator fun invoke() {
        DrawAppbarTitle()
    }
}
