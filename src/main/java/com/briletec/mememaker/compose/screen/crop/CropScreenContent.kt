/*
 * Hands a CropViewModel and the save-result callback to the CropScreen variant that takes a model.
 */
package com.briletec.mememaker.compose.screen.crop

import androidx.compose.runtime.Composable
import com.canhub.cropper.CropImageView

@Composable
private fun CropScreenContent(
    viewModel: CropViewModel,
    onSaveImageResult: (CropImageView.CropResult) -> Unit
) {
    CropScreen(
        model = viewModel,
        onSaveImageResult = onSaveImageResult
    )
}
