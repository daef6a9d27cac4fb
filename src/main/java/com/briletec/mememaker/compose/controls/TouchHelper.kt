/*
 * Holds a zoom value and four edge-touch flags; a touch counts as running while any flag is set.
 */
package com.briletec.mememaker.compose.controls

data class TouchHelper(
    var zoom: Float = 0f,       //Track zoom level
    var isTouchLeft: Boolean = false,  //Left
    var isTouchTop: Boolean = false,   //Top
    var isTouchRight: Boolean = false, //Right
    var isTouchBottom: Boolean = false //Bottom
) {
    /**
     * True if at least one edge flag is set; zoom is not checked.
     */
    fun isTouchRunning(): Boolean = isTouchLeft || isTouchTop || isTouchRight || isTouchBottom

    /**
     * Resets only the four flags; zoom keeps its value.
     */
    fun clearTouchRunning() {
        isTouchLeft = false
        isTouchTop = false
        isTouchRight = false
        isTouchBottom = false
    }
}
