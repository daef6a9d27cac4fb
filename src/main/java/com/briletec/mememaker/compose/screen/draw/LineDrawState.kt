/*
 * A line draw mode that builds LineDrawData from the given paint. Equality checks only the exact
 * class, so all instances are equal and share one hash code.
 */
package com.briletec.mememaker.compose.screen.draw

import androidx.compose.ui.graphics.Paint
import com.briletec.mememaker.compose.screen.draw.drawdata.DrawData
import com.briletec.mememaker.compose.screen.draw.drawdata.LineDrawData

class LineDrawState : DrawState {
    override fun createDrawData(paint: Paint): DrawData = LineDrawData(paint)

    override fun equals(other: Any?): Boolean =
        this === other || (other?.javaClass == LineDrawState::class.java)

    override fun hashCode(): Int = LineDrawState::class.java.hashCode()
}
