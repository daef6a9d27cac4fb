/*
 * Immutable state of the whole draw screen, combining drawing, tool panel and shape panel state
 * with an optional source image Uri.
 */
package com.briletec.mememaker.compose.screen.draw

import android.net.Uri
import com.briletec.mememaker.compose.base.Identifiable
import com.briletec.mememaker.compose.composable.ToolPanelState

data class DrawScreenState(
    val drawImageState: DrawImageState,
    val toolPanelState: ToolPanelState,
    val shapeToolPanelState: ShapeToolPanelState,
    val imageUri: Uri? = null,
) : Identifiable {
    override val serial: String
        get() = DrawScreenState::class.simpleName.toString()
}
