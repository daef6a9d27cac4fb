/*
 * Describes one checkbox row. serial prefixes the id with the class name, so id "1" yields
 * "CheckedItemState_1".
 */
package com.briletec.mememaker.compose.composable

import androidx.annotation.StringRes
import com.briletec.mememaker.compose.base.Identifiable

data class CheckedItemState(
    val id: String,
    @StringRes val textId: Int? = null,
    val textString: String? = null,
    val isChecked: Boolean
) : Identifiable {
    override val serial: String
        get() = "${CheckedItemState::class.simpleName}_$id"

}
