/*
 * Reports whether the zoom state's scale is exactly 1, using exact float equality.
 */
package com.briletec.mememaker.compose.screen.draw

import com.briletec.mememaker.compose.controls.ZoomState

class IsScaleDefault(private val zoomState: ZoomState) : () -> Boolean {

    override fun invoke(): Boolean {
        return zoomState.scale.value == 1f
    }
}
