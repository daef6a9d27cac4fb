/*
 * Draws the given snackbar content in place.
 */
package com.briletec.mememaker.compose.screen.crop

import androidx.compose.runtime.Composable

@Composable
private fun SnackbarSlot(snackbar: @Composable () -> Unit) {
    snackbar()
}
