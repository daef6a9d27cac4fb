/*
 * Adapts the view model's snackbar-clearing method into a plain callback.
 */
package com.briletec.mememaker.compose.screen.draw

fun ClearSnackbarEventFunction(viewModel: DrawViewModel): () -> Unit =
    viewModel::clearSnackbarEvent
