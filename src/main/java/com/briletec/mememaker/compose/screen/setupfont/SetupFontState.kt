/*
 * Immutable snapshot of the font setup screen that SetupFontViewModel publishes; isFontName picks
 * the step and isDone defaults to false.
 */
package com.briletec.mememaker.compose.screen.setupfont

import androidx.compose.ui.text.font.FontFamily

import com.briletec.mememaker.compose.base.Identifiable

data class SetupFontState(
    val isFontName: Boolean,
    val fontFamily: FontFamily,
    val fontNameModel: SelectFontNameState,
    val fontWeightModel: SelectFontWeightState,
    val isDone: Boolean = false
) : Identifiable {
    /**
     * Built from the class's simple name, so every instance reports the same serial.
     */
    override val serial: String
        get() = SetupFontState::class.simpleName.toString()
}
