/*
 * Shows the current snackbar event through SnackbarEx and clears that event in the view model on
 * dismiss. Reading the State's value makes this recompose on each new event.
 */
package com.briletec.mememaker.compose.screen.downloadfont

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import com.briletec.mememaker.compose.composable.SnackBarStyleEvent
import com.briletec.mememaker.compose.composable.SnackbarEx

@Composable
fun SnackbarContent(
    snackbarEvent: State<SnackBarStyleEvent?>,
    viewModel: DownloadFontViewModel
) {
    SnackbarEx(
        event = snackbarEvent.value,
        onSnackbarDismiss = ClearSnackbarReference(viewModel)
    )
}
