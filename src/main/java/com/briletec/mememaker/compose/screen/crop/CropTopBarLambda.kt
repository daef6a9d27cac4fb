/*
 * Draws the default navigation top app bar with a transparent container color, so whatever lies
 * behind it on the crop screen stays visible.
 */
package com.briletec.mememaker.compose.screen.crop

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import com.briletec.mememaker.compose.composable.DefaultNavigationTopAppbar

object CropTopBarLambda {
    @Composable
    operator fun invoke() {
        DefaultNavigationTopAppbar(containerColor = Color.Transparent)
    }
}
