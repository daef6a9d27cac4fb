/*
 * Supplies an empty composable for a crop-screen slot that must draw nothing.
 */
package com.briletec.mememaker.compose.screen.crop

import androidx.compose.runtime.Composable

object CropScreenPlaceholder {
    @Composable
    operator fun invoke() {

    }
}
