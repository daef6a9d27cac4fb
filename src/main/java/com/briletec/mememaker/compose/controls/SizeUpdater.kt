/*
 * Stores each new layout size of the node in the zoom state as a float Size, which the bounds and
 * offset math reads.
 */
package com.briletec.mememaker.compose.controls

import androidx.compose.ui.geometry.Size
import androidx.compose.ui.unit.IntSize

class SizeUpdater(private val state: ZoomState) : Function1<IntSize, Unit> {
    override fun invoke(size: IntSize) {
        state.size.value = Size(size.width.toFloat(), size.height.toFloat())
    }
}
