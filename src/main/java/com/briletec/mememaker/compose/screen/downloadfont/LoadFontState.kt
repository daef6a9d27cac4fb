/*
 * Immutable state handed to DownloadFont: an info string resource, sample text with its font
 * family, edit models for name and weight, a checked state, a loading flag and an optional font
 * path.
 */
package com.briletec.mememaker.compose.screen.downloadfont

import androidx.annotation.StringRes
import androidx.compose.ui.text.font.FontFamily
import com.briletec.mememaker.compose.base.Identifiable
import com.briletec.mememaker.compose.composable.CheckedItemState
import com.briletec.mememaker.compose.composable.EditTextViewModel

data class LoadFontState(
    @StringRes val infoTextId: Int,
    val exampleText: String,
    val fontFamily: FontFamily,
    val fontNameModel: EditTextViewModel,
    val weightModel: EditTextViewModel,
    val checkedModel: CheckedItemState,
    val isLoading: Boolean = false,
    val fontPath: String? = null
) : Identifiable {
    /**
     * Every instance yields the same serial, the class's simple name, whatever its fields hold.
     */
    override val serial: String
        get() = this::class.java.simpleName
}
