/*
 * Shows the current snackbar event through SnackbarEx. It reads the State value during
 * composition, so a new event triggers recomposition, and dismissal clears the event through the
 * view model.
 */
package com.briletec.mememaker.compose.screen.crop

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import com.briletec.mememaker.compose.composable.SnackBarStyleEvent
import com.briletec.mememaker.compose.composable.SnackbarEx

@Composable
private fun SnackbarContent(
    snackbarEvent: State<SnackBarStyleEvent?>,
    viewModel: CropViewModel
) {
    SnackbarEx(
        event = snackbarEvent.value,
        onSnackbarDismiss = viewModel::clearSnackbarEvent
    )
}
