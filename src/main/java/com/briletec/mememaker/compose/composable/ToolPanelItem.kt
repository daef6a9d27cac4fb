/*
 * Holds one tool panel entry: icon and text resources, a selection flag and per-side padding,
 * defaulting to unselected and zero padding.
 */
package com.briletec.mememaker.compose.composable

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.briletec.mememaker.models.Identifiable

data class ToolPanelItem(
    @DrawableRes val resourceId: Int,
    @StringRes val textId: Int,
    val isSelect: Boolean = false,
    val paddingStart: Dp = 0.dp,
    val paddingTop: Dp = 0.dp,
    val paddingEnd: Dp = 0.dp,
    val paddingBottom: Dp = 0.dp
) : Identifiable{
    /**
     * Built from textId and resourceId only, so changing isSelect or padding never changes the
     * serial.
     */
    override val serial: String
        get() = "${ToolPanelItem::class.simpleName}_${textId}_${resourceId}"
}
