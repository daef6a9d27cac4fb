/*
 * Passes the crop state, save callback and modifier straight through to CropImage, adding no
 * layout or state of its own.
 */
package com.briletec.mememaker.compose.screen.crop

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.canhub.cropper.CropImageView

@Composable
private fun CropImageContent(
    cropScreenState: CropScreenState,
    onSave: (CropImageView.CropResult) -> Unit,
    modifier: Modifier
) {
    CropImage(
        cropScreenState = cropScreenState,
        onSave = onSave,
        modifier = modifier
    )
}
