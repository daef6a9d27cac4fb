/*
 * Snapshot of a font change: the item's move state, a font resource id, and an optional file path
 * that defaults to null.
 */
package com.briletec.mememaker.models.editorhistory

import androidx.annotation.FontRes
import java.io.Serializable

data class FontState(val moveState: MoveState, @FontRes val fontId: Int, val fontFilePath: String? = null): Serializable {
    /**
     * Lists the same three fields, in declaration order.
     */
    override fun toString(): String {
        return "FontState(moveState=$moveState, fontId=$fontId, fontFilePath=$fontFilePath)"
    }
}
