/*
 * Wraps a CropViewModel as a no-argument callback that calls clearSnackbarEvent.
 */
package com.briletec.mememaker.compose.screen.crop

private class ClearSnackbarEventRef(
    private val receiver: CropViewModel
): () -> Unit {

    override fun invoke() {
        receiver.clearSnackbarEvent()
    }
}
