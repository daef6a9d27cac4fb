/*
 * Makes freehand path data. Each createDrawData call wraps the given paint with a new empty Path,
 * and all instances are equal because the class holds no state.
 */
package com.briletec.mememaker.compose.screen.draw

import androidx.compose.ui.graphics.Paint
import androidx.compose.ui.graphics.Path

import com.briletec.mememaker.compose.screen.draw.drawdata.PathDrawData

class PathDrawState() : DrawState {
    override fun createDrawData(paint: Paint): PathDrawData = PathDrawData(Path(), paint)

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        return true
    }

    override fun hashCode(): Int {
        return javaClass.hashCode()
    }
}
