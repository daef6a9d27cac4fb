/*
 * Wraps a CropViewModel as a no-argument callback that calls applyClick.
 */
package com.briletec.mememaker.compose.screen.crop

private class ApplyClickRef(
    private val receiver: CropViewModel
): () -> Unit {

    override fun invoke() {
        receiver.applyClick()
    }
}
