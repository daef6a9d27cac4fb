/*
 * Composable whose invoke emits no UI, usable as an empty content slot.
 */
package com.briletec.mememaker.compose.screen.downloadfont

import androidx.compose.runtime.Composable

class PlaceholderComposeContent {
    @Composable
    operator fun invoke() {  }
}
