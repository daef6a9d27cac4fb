/*
 * Holds the inputs for a font-name selection screen: sample text, the edit field's model, a
 * string-resource id for the hint and the list of names.
 */
package com.briletec.mememaker.compose.screen.setupfont

import androidx.annotation.StringRes
import com.briletec.mememaker.compose.base.Identifiable
import com.briletec.mememaker.compose.composable.EditTextViewModel

data class SelectFontNameState(
    val exampleText: String,
    val fontNameModel: EditTextViewModel,
    @StringRes val infoTextId: Int,
    val names: List<String>
) : Identifiable {
    /**
     * Built from the class name alone, so every instance has the same serial whatever its
     * contents.
     */
    override val serial: String
        get() = SelectFontNameState::class.simpleName.toString()
}
