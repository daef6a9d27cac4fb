/*
 * Serializable x and y position that can be compared directly against raw coordinates.
 */
package com.briletec.mememaker.models.editorhistory

import java.io.Serializable

data class MoveState(val x: Float, val y: Float) : Serializable {
    fun equals(x: Float, y: Float): Boolean {
        return this.x == x && this.y == y
    }
}
