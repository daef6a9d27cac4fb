/*
 * Arrow tool: each call builds a new ArrowDrawData carrying the given paint.
 */
package com.briletec.mememaker.compose.screen.draw

import androidx.compose.ui.graphics.Paint
import com.briletec.mememaker.compose.screen.draw.drawdata.ArrowDrawData
import com.briletec.mememaker.compose.screen.draw.drawdata.DrawData

class ArrowDrawState : DrawState {
    override fun createDrawData(paint: Paint): DrawData =
        ArrowDrawData(paint)

    /**
     * All ArrowDrawState instances are equal, so state holding a fresh instance still compares
     * equal.
     */
    override fun equals(other: Any?): Boolean = ArrowDrawState::class.java == other?.javaClass
    override fun hashCode(): Int = ArrowDrawState::class.java.hashCode()
}
