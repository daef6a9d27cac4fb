/*
 * Composable pass-through that renders RevertDrawData with the given click callback.
 */
package com.briletec.mememaker.compose.screen.draw

import androidx.compose.runtime.Composable

@Composable
fun RevertDrawDataWrapper(onClick: () -> Unit) {
    RevertDrawData(onClick)
}
