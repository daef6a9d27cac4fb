/*
 * Captures image state and a draw-change handler so that ImageWithDraw can be shown as a
 * no-argument composable.
 */
package com.briletec.mememaker.compose.screen.draw

import androidx.compose.runtime.Composable

class ImageWithDrawLambda(
    private val state: DrawImageState,
    private val changeDrawData: ChangeDrawData,
) {
    @Composable
    operator fun invoke() {
        ImageWithDraw(
            state = state,
            changeDrawData = changeDrawData
        )
    }
}
