/*
 * Shows the snackbar for the current event and clears that event through the view model when it is
 * dismissed. The dismiss callback is remembered per view model, so recompositions reuse it.
 */
package com.briletec.mememaker.compose.screen.draw

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember

import com.briletec.mememaker.compose.composable.SnackBarStyleEvent
import com.briletec.mememaker.compose.composable.SnackbarEx

@Composable
fun DrawSnackbarContent(
    snackbarEvent: State<SnackBarStyleEvent?>,
    viewModel: DrawViewModel
) = SnackbarEx(
    snackbarEvent.value,
    onSnackbarDismiss = remember(viewModel) { ClearSnackbarEventFunction(viewModel) }
)
