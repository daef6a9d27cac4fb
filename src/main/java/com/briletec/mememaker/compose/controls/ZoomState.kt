/*
 * Holds observable size, scale and offset for zoomable content and turns gesture deltas into a new
 * scale and a clamped offset. applyGesture works out the bounds and the offset before it stores
 * the new scale, because the offset math reads the previous scale. clearScale brings a scale below
 * 1 back to 1.
 */
package com.briletec.mememaker.compose.controls

import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.animate
import androidx.compose.animation.core.spring
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.Size
import com.briletec.mememaker.compose.base.Identifiable
import kotlin.math.max
import kotlin.math.min

data class ZoomState(
    var isActive: Boolean = false,
    val size: MutableState<Size> = mutableStateOf(Size.Zero),
    val scale: MutableState<Float> = mutableFloatStateOf(1f),
    val offset: MutableState<Offset> = mutableStateOf(Offset.Zero),
    val animationSpec: AnimationSpec<Float> = spring()
) : Identifiable {

    /**
     * The offset may move the content by at most half its extra scaled size on each axis; for
     * example, width 100 at scale 2 allows x from -50 to 50, while at scale 1 or below no panning
     * is possible.
     */
    private fun calculateNewBounds(newScale: Float): Rect {
        val newSize = size.value * newScale
        val newWidth = max(newSize.width - size.value.width, 0f) / 2
        val newHeight = max(newSize.height - size.value.height, 0f) / 2
        return Rect(Offset(-newWidth, -newHeight), Offset(newWidth, newHeight))
    }

    // Shifts the content so the point under the gesture stays in place while scaling, clamped to the bounds.
    private fun calculateNewOffset(
        newScale: Float,
        position: Offset,
        pan: Offset,
        newBounds: Rect
    ): Offset {
        val prevWidth = size.value.width * scale.value
        val prevHeight = size.value.height * scale.value
        val newWidth = size.value.width * newScale
        val newHeight = size.value.height * newScale
        // Keeps the touched point fixed instead of the centre. For example, with width 100, scale
        // going from 1 to 2, offset 0 and a touch at x 0, shiftX = 50 - 100 * 0 / 100 = 50, which
        // cancels the 50 px that centred growth moves the left edge.
        val shiftX = 0.5f * (newWidth - prevWidth) -
                ((newWidth - prevWidth) * (position.x - offset.value.x + 0.5f * (prevWidth - size.value.width))) / prevWidth
        val shiftY = 0.5f * (newHeight - prevHeight) -
                ((newHeight - prevHeight) * (position.y - offset.value.y + 0.5f * (prevHeight - size.value.height))) / prevHeight
        return Offset(
            min(max(pan.x + offset.value.x + shiftX, newBounds.left), newBounds.right),
            min(max(pan.y + offset.value.y + shiftY, newBounds.top), newBounds.bottom)
        )
    }

    fun applyGesture(pan: Offset, zoom: Float, position: Offset) {
        // Scale stays within 0.9 to 3, and the pan is multiplied by the new scale before use.
        val newScale = (scale.value * zoom).coerceIn(0.9f, 3f)
        val newBounds = calculateNewBounds(newScale)
        offset.value = calculateNewOffset(newScale, position, pan * newScale, newBounds)
        scale.value = newScale
    }

    /**
     * Suspends until the spring finishes, and leaves the offset unchanged.
     */
    suspend fun clearScale() {
        if (scale.value < 1f) {
            animate(
                scale.value, 1f, animationSpec = animationSpec
            ) { value, velocity ->
                scale.value = value
            }
        }
    }

    /**
     * Every ZoomState instance reports the same serial, which is the class's simple name.
     */
    override val serial: String get() = ZoomState::class.simpleName.toString()

}
