/*
 * A composable function object that simply invokes the snackbar composable it was given.
 */
package com.briletec.mememaker.compose.screen.expanded

import androidx.compose.runtime.Composable

internal class SnackbarContentLambda(
    private val snackbar: @Composable () -> Unit,
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        snackbar()
    }
}
