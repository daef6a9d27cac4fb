/*
 * Draws the CropImage composable to fill its parent, using the crop state and save callback
 * captured when the object is built.
 */
package com.briletec.mememaker.compose.screen.crop

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.canhub.cropper.CropImageView

class CropImageContentLambda(
    private val cropScreenState: CropScreenState,
    private val onSaveImage: (CropImageView.CropResult) -> Unit,
) {
    @Composable
    operator fun invoke(scope: AnimatedVisibilityScope) {
        // The save callback becomes CropImage's onSave, and the size is always fillMaxSize rather
        // than a modifier from the caller.
        CropImage(
            cropScreenState = cropScreenState,
            onSave = onSaveImage,
            modifier = Modifier.fillMaxSize()
        )
    }
}
