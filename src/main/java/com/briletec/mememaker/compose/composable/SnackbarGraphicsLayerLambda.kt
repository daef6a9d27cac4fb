/*
 * Copies two shared float states into a graphics layer. One becomes the horizontal offset and the
 * other a uniform scale.
 */
package com.briletec.mememaker.compose.composable

import androidx.compose.runtime.MutableFloatState
import androidx.compose.ui.graphics.GraphicsLayerScope

private class SnackbarGraphicsLayerLambda(
    private val layoutSlideValue: MutableFloatState,
    private val fractionScale: MutableFloatState
) : (GraphicsLayerScope) -> Unit {
    override fun invoke(layerScope: GraphicsLayerScope) {
        layerScope.translationX = layoutSlideValue.floatValue
        // Both axes get the same value, so the aspect ratio is kept; for example, 0.5 halves both
        // width and height.
        layerScope.scaleY = fractionScale.floatValue
        layerScope.scaleX = fractionScale.floatValue
    }
}
