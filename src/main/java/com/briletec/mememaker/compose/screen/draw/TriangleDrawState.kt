/*
 * Represents the triangle drawing mode by creating triangle draw data from a paint. Every instance
 * counts as equal to every other.
 */
package com.briletec.mememaker.compose.screen.draw

import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.Paint

import com.briletec.mememaker.compose.screen.draw.drawdata.DrawData
import com.briletec.mememaker.compose.screen.draw.drawdata.TriangleDrawData

class TriangleDrawState : DrawState {

    override fun createDrawData(paint: Paint): DrawData {
        // Each call gets a new empty Path, so separate triangles never share geometry.
        return TriangleDrawData(paint, true, Path())
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Any instance of the same class is equal, and hashCode uses the class so it stays
        // consistent with this.
        return javaClass == other?.javaClass
    }

    override fun hashCode(): Int {
        return javaClass.hashCode()
    }

}
