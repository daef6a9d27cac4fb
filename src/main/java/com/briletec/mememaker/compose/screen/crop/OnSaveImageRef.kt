/*
 * Wraps a CropViewModel as a CropResult callback that passes each crop result unchanged to
 * onSaveImage.
 */
package com.briletec.mememaker.compose.screen.crop

import com.canhub.cropper.CropImageView

private class OnSaveImageRef(
    private val receiver: CropViewModel
): (CropImageView.CropResult) -> Unit {

    override fun invoke(p1: CropImageView.CropResult) {
        receiver.onSaveImage(p1)
    }
}
