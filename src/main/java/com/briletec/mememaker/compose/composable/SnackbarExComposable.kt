/*
 * Stores a snackbar style event, a modifier, a dismiss callback and an action click callback,
 * forwarding them unchanged to SnackbarEx when invoked during composition.
 */
package com.briletec.mememaker.compose.composable

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

class SnackbarExComposable(
    private val event: SnackBarStyleEvent,
    private val modifier: Modifier,
    private val onSnackbarDismiss: () -> Unit,
    private val onSnackBarActionClick: () -> Unit,
) {
    @Composable
    operator fun invoke() {
        SnackbarEx(event, modifier, onSnackbarDismiss, onSnackBarActionClick)
    }
}
