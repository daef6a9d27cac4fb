/*
 * Supplies ripple color and alpha to Compose from the meme palette read through LocalMemeColors,
 * so ripples follow whichever palette is provided in composition.
 */
@file:Suppress("DEPRECATION_ERROR")

package com.briletec.mememaker.compose.theme

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material.ripple.RippleAlpha
import androidx.compose.material.ripple.RippleTheme
import androidx.compose.runtime.Composable
import com.briletec.mememaker.compose.utils.LocalMemeColors

object RippleMemeTheme : RippleTheme {

    @Composable
    override fun defaultColor() = LocalMemeColors.current.rippleColor

    @Composable
    override fun rippleAlpha(): androidx.compose.material.ripple.RippleAlpha =
        RippleTheme.defaultRippleAlpha(LocalMemeColors.current.controlPanelBackground, isSystemInDarkTheme())

}
