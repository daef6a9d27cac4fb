/*
 * Wraps the screen state, modifier and both callbacks so the expanded screen content can be handed
 * around and rendered as one callable object.
 */
package com.briletec.mememaker.compose.screen.expanded

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.briletec.mememaker.compose.composable.ColorItemState

class ExpandedContentComposable(
    private val state: ExpandScreenState,
    private val modifier: Modifier,
    private val selectColor: (ColorItemState) -> Unit,
    private val savePicture: (
        leftBound: Float,
        topBound: Float,
        bitmapWidth: Float,
        bitmapHeight: Float
    ) -> Unit
) {
    @Composable
    operator fun invoke() {
        // Forwards every stored argument unchanged to ExpandedContent each time it is invoked.
        ExpandedContent(state, modifier, selectColor, savePicture)
    }
}
