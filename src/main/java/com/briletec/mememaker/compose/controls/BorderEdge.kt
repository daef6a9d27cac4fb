/*
 * Names the four sides of a rectangle, one constant for each edge.
 */
package com.briletec.mememaker.compose.controls

enum class BorderEdge {
    TOP,
    BOTTOM,
    LEFT,
    RIGHT
}
