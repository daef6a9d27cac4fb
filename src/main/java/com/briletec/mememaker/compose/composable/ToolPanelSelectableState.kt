/*
 * Holds a selectable panel entry: an icon resource, an optional text resource and a selection
 * flag.
 */
package com.briletec.mememaker.compose.composable

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.briletec.mememaker.compose.base.Identifiable

data class ToolPanelSelectableState(
    @DrawableRes val resourceId: Int,
    @StringRes val textId: Int?,
    val isSelect: Boolean = false
) : Identifiable {
    /**
     * A null textId is written as the text null, e.g. ToolPanelSelectableState_null_7.
     */
    override val serial: String
        get() = "${ToolPanelSelectableState::class.simpleName}_${textId}_${resourceId}"
}
