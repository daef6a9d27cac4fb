/*
 * Graphics-layer block that sets the layer's clip flag from a Boolean state, reading its current
 * value on each run.
 */
package com.briletec.mememaker.compose.screen.draw

import androidx.compose.runtime.State
import androidx.compose.ui.graphics.GraphicsLayerScope

class ClipLayerLambda(private val clip: State<Boolean>) : Function1<GraphicsLayerScope, Unit> {
    override operator fun invoke(graphicsLayer: GraphicsLayerScope) {
        graphicsLayer.clip = clip.value
    }
}
