/*
 * An oval draw mode that builds OvalDrawData with the given paint, a true flag and a new empty
 * Path on each call, so no two results share a path. All instances of exactly this class are
 * equal.
 */
package com.briletec.mememaker.compose.screen.draw

import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.Paint
import com.briletec.mememaker.compose.screen.draw.drawdata.DrawData
import com.briletec.mememaker.compose.screen.draw.drawdata.OvalDrawData

class OvalDrawState : DrawState {
    override fun createDrawData(paint: Paint): DrawData =
        OvalDrawData(paint, true, Path())

    override fun equals(other: Any?): Boolean =
        this === other || (other?.javaClass == OvalDrawState::class.java)

    override fun hashCode(): Int = OvalDrawState::class.java.hashCode()
}
