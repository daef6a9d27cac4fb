/*
 * Captures the crop state, modifier and save callback when built, so a caller can later run
 * AnimateCropImage as a composable that takes no arguments.
 */
package com.briletec.mememaker.compose.screen.crop

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.canhub.cropper.CropImageView

class AnimateCropImageLambda(
    private val cropScreenState: CropScreenState,
    private val modifier: Modifier,
    private val onSaveImage: (result: CropImageView.CropResult) -> Unit,
) {
    @Composable
    operator fun invoke() {
        AnimateCropImage(
            cropScreenState = cropScreenState,
            modifier = modifier,
            onSaveImage = onSaveImage)
    }
}
