/*
 * Holds the values one color swatch is drawn from, compared field by field as a data class.
 */
package com.briletec.mememaker.compose.composable

import androidx.compose.ui.graphics.Color

import com.briletec.mememaker.compose.base.Identifiable

data class ColorItemState(
    val id: String,
    val background: Color,
    val isSelected: Boolean,
    val strokeColor: Color = Color.Transparent,
    val isSelectedColor: Color = Color.Black,
): Identifiable {
    /**
     * Prefixes the id with the class name, so id "1" gives "ColorItemState_1".
     */
    override val serial: String
        get() = "${ColorItemState::class.simpleName}_${id}"
}
