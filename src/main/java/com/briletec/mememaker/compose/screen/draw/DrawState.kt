/*
 * Strategy for the selected drawing tool: builds a new draw record from the paint.
 */
package com.briletec.mememaker.compose.screen.draw

import androidx.compose.runtime.Stable
import androidx.compose.ui.graphics.Paint
import com.briletec.mememaker.compose.screen.draw.drawdata.DrawData

@Stable
interface DrawState {
    fun createDrawData(paint: Paint): DrawData
}
