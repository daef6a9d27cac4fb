/*
 * Draws a snackbar's action button from a style event; if the event has no action text, it draws
 * nothing.
 */
package com.briletec.mememaker.compose.composable

import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.SnackbarDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable

private class SnackbarActionButtonLambda(
    private val event: SnackBarStyleEvent,
    private val onSnackbarDismiss: () -> Unit,
    private val onSnackBarActionClick: () -> Unit
) : @Composable () -> Unit {
    @Composable
    override operator fun invoke() {
        // A null action means no button is emitted, so the snackbar shows only its message.
        event.action?.let { action ->
            val actionColor = event.actionColor ?: SnackbarDefaults.actionColor
            TextButton(
                onClick = {
                    onSnackbarDismiss() // dismiss snack bar
                    onSnackBarActionClick() // trigger action click event
                },
                colors = ButtonDefaults.textButtonColors(
                    contentColor = actionColor
                ), content = { Text(text = action) },
            )
        }
    }
}
