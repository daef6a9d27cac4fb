/*
 * Draws a back-arrow icon button, tinted with the given color, that forwards each click to the
 * back-press dispatcher.
 */
package com.briletec.mememaker.compose.composable

import androidx.activity.OnBackPressedDispatcher
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

@Composable
internal fun DefaultNavigationButton(dispatcher: OnBackPressedDispatcher?, tint: Color) {
    // With a null dispatcher the button is still drawn, but the safe call makes a click do
    // nothing.
    IconButton(
        onClick = { dispatcher?.onBackPressed() }) {
        Icon(
            imageVector = Icons.Default.ArrowBack, contentDescription = null, tint = tint
        )
    }
}
