/*
 * Pairs a color int with a mutable selection flag, and equality compares both.
 */
package com.briletec.mememaker.models

import androidx.annotation.ColorInt

import java.io.Serializable

data class ColorModel(
    @ColorInt val color: Int,
    var isChosen: Boolean = false
): Serializable
