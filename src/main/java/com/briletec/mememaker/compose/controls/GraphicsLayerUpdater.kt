/*
 * Copies the zoom state's scale and offset into the graphics layer, scaling both axes by the same
 * factor and translating the content by the offset.
 */
package com.briletec.mememaker.compose.controls

import androidx.compose.ui.graphics.GraphicsLayerScope

class GraphicsLayerUpdater(private val state: ZoomState) : Function1<GraphicsLayerScope, Unit> {
    override fun invoke(layerScope: GraphicsLayerScope) {
        layerScope.apply {
            scaleX = state.scale.value
            scaleY = state.scale.value
            translationX = state.offset.value.x
            translationY = state.offset.value.y
        }
    }
}
