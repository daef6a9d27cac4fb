/*
 * Serializable position, rotation and size of an item, with a field-by-field check against raw
 * values.
 */
package com.briletec.mememaker.models.editorhistory

import java.io.Serializable

data class ScaleState(
    val x: Float,
    val y: Float,
    val rotation: Float,
    val width: Int,
    val height: Int
) : Serializable {
    /**
     * Float fields use ==, so a NaN value never matches, even itself.
     */
    fun equals(x: Float, y: Float, rotation: Float, width: Int, height: Int): Boolean {
        return this.x == x && this.y == y
                && this.rotation == rotation
                && this.width == width
                && this.height == height
    }
}
