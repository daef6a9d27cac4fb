/*
 * Graphics layer lambda configured with one Dp offset at construction.
 */
package com.briletec.mememaker.compose.composable

import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.unit.Dp

class NegativeTranslateYBlock(
    private val offset: Dp,
) : (GraphicsLayerScope) -> Unit {
    // Moves the layer up by the given offset
    override fun invoke(graphicsLayerScope: GraphicsLayerScope) {
        // toPx converts using the layer's density, and the negation makes the shift upward, so
        // 10.dp at density 2 becomes translationY -20.
        graphicsLayerScope.translationY = with(graphicsLayerScope) { offset.toPx() } * -1
    }
}
