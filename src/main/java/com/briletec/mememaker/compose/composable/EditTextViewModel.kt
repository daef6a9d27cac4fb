/*
 * Immutable state for one text input field: its text, label, error flag, info line and clear icon.
 */
package com.briletec.mememaker.compose.composable

import androidx.annotation.StringRes
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import com.briletec.mememaker.compose.theme.raven
import com.briletec.mememaker.models.Identifiable

data class EditTextViewModel(
    val id: String,
    val text: String = "",
    val isEnabled: Boolean = true,
    @StringRes val labelTextId: Int? = null,
    val labelTextString: String? = null,
    val isError: Boolean = false,
    val infoText: AnnotatedString? = null,
    val infoTextColor: Color = if (isError) Color.Red else raven,
    val hasClearIcon: Boolean = true
) : Identifiable {
    /**
     * Joins class name and id, e.g. id "top" gives "EditTextViewModel_top".
     */
    override val serial: String get() = "${EditTextViewModel::class.simpleName}_$id"
}
