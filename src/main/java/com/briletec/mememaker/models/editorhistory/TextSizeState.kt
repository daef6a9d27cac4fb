/*
 * Serializable value holding a move state, text size, stroke width and two boolean change flags.
 */
package com.briletec.mememaker.models.editorhistory

import java.io.Serializable

data class TextSizeState(val moveState: MoveState, val textSize: Float, val strokeWidth:Int,
                         val changeSize: Boolean, val changeStroke: Boolean) : Serializable
