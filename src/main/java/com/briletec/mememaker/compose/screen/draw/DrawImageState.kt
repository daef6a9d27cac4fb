/*
 * Immutable snapshot of the drawing: optional base image, recorded draws, and current tool
 * settings.
 */
package com.briletec.mememaker.compose.screen.draw

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ImageBitmap
import com.briletec.mememaker.compose.base.Identifiable
import com.briletec.mememaker.compose.screen.draw.drawdata.DrawData

data class DrawImageState(
    val image: ImageBitmap?,
    val draws: List<DrawData>,
    val isEraser: Boolean = false,
    val color: Color = Color.Black,
    val strokeWidth: Float = 1f,
    val drawState: DrawState = LineDrawState()
) : Identifiable {
    override val serial: String
        get() = DrawImageState::class.simpleName.toString()

    /**
     * Returns the last active draw in the list, or null when none is active or the list is empty.
     */
    fun getActiveDrawData(): DrawData? {
        return draws.findLast { it.isActive }
    }
}
