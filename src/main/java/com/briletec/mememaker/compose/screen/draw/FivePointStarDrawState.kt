/*
 * Five-point star tool: each call builds a star draw record with the given paint, its boolean
 * argument set to true and an empty Path.
 */
package com.briletec.mememaker.compose.screen.draw

import androidx.compose.ui.graphics.Paint
import androidx.compose.ui.graphics.Path
import com.briletec.mememaker.compose.screen.draw.drawdata.DrawData
import com.briletec.mememaker.compose.screen.draw.drawdata.FivePointStarDrawData

class FivePointStarDrawState : DrawState {
    override fun createDrawData(paint: Paint): DrawData =
        FivePointStarDrawData(paint, true, Path())

    /**
     * Class-based equality makes all star tool instances equal.
     */
    override fun equals(other: Any?): Boolean =
        FivePointStarDrawState::class.java == other?.javaClass

    override fun hashCode(): Int = FivePointStarDrawState::class.java.hashCode()
}
