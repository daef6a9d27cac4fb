/*
 * Serializable pairing of a position with text and stroke colors stored as packed color ints.
 */
package com.briletec.mememaker.models.editorhistory

import androidx.annotation.ColorInt

import java.io.Serializable

data class TextColorState(
    val moveState: MoveState,
    @ColorInt val textColor: Int,
    @ColorInt val strokeColor: Int
) : Serializable
