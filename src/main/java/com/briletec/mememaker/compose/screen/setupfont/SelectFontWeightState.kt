/*
 * Holds the data for the font-weight step: sample text, a text-field model and a string resource
 * id for the info text.
 */
package com.briletec.mememaker.compose.screen.setupfont

import androidx.annotation.StringRes
import com.briletec.mememaker.compose.base.Identifiable
import com.briletec.mememaker.compose.composable.EditTextViewModel

data class SelectFontWeightState (
    val exampleText: String,
    val fontNameModel: EditTextViewModel,
    @StringRes val infoTextId: Int,
): Identifiable {
    /**
     * The serial comes from the class name, not from any field, so every instance reports the same
     * serial.
     */
    override val serial: String
        get() = SelectFontWeightState::class.simpleName.toString()
}
