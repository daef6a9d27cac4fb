/*
 * Describes one stroke-width option: dot size, a label from a resource or plain text, a selection
 * flag and a color.
 */
package com.briletec.mememaker.compose.screen.draw

import androidx.annotation.StringRes
import androidx.compose.ui.graphics.Color
import com.briletec.mememaker.compose.base.Identifiable
import com.briletec.mememaker.compose.theme.azureRadiance

data class ItemStrokeWidthState(
    val width: Float,
    @StringRes
    val textResId: Int? = null,
    val text: String? = null,
    val isSelect: Boolean = false,
    val color: Color = azureRadiance,
) : Identifiable {
    /**
     * The serial leaves out isSelect and color, so selecting an option keeps its identity.
     */
    override val serial: String
        get() = "${ItemStrokeWidthState::class.simpleName}_${width}_${textResId}_$text"
}
