/*
 * Makes rectangle data for the DrawState contract. Each call returns a new RectangleDrawData
 * holding the paint, a true flag and an empty Path.
 */
package com.briletec.mememaker.compose.screen.draw

import androidx.compose.ui.graphics.Paint
import androidx.compose.ui.graphics.Path

import com.briletec.mememaker.compose.screen.draw.drawdata.DrawData
import com.briletec.mememaker.compose.screen.draw.drawdata.RectangleDrawData

class RectangleDrawState : DrawState {
    override fun createDrawData(paint: Paint): DrawData =
        RectangleDrawData(paint, true, Path())

    /**
     * Equality depends only on class, so any two instances are equal and share one hash code.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        return true
    }

    override fun hashCode(): Int {
        return javaClass.hashCode()
    }
}
