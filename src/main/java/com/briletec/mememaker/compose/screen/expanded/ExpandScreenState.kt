/*
 * Carries the image, color choices, background resource and size the expanded screen draws, plus
 * the Uri that, once set, ends the screen.
 */
package com.briletec.mememaker.compose.screen.expanded

import android.net.Uri

import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color

import com.briletec.mememaker.compose.base.Identifiable
import com.briletec.mememaker.compose.composable.ColorItemState

data class ExpandScreenState(
    val imageUri: String?,
    val colors: List<ColorItemState>,
    val selectColor: Color,
    val background: Int? = null,
    val returnUri: Uri? = null,
    val preliminarySize: Size = Size.Unspecified
) : Identifiable {
    /**
     * The serial comes from the class's simple name, so every instance reports the same value.
     */
    override val serial: String
        get() {
            return ExpandScreenState::class.simpleName.toString()
        }
}
