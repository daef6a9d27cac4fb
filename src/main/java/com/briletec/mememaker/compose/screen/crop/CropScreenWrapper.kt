/*
 * Forwards the crop state, a snackbar slot, and the tool-panel, apply and save callbacks unchanged
 * to the CropScreen variant that takes explicit state and callbacks.
 */
package com.briletec.mememaker.compose.screen.crop

import androidx.compose.runtime.Composable
import com.canhub.cropper.CropImageView
import com.briletec.mememaker.compose.composable.ToolPanelItem
import com.briletec.mememaker.compose.composable.ToolPanelSelectableState

@Composable
private fun CropScreenWrapper(
    cropScreenState: CropScreenState,
    snackbar: @Composable () -> Unit,
    toolPanelClick: (ToolPanelItem) -> Unit,
    toolPanelSelectableItemClick: (ToolPanelSelectableState) -> Unit,
    applyClick: () -> Unit,
    onSaveImage: (CropImageView.CropResult) -> Unit
) {
    // The snackbar parameter is passed as snackbarHost, and every other argument keeps its own
    // name.
    CropScreen(
        cropScreenState = cropScreenState,
        snackbarHost = snackbar,
        toolPanelClick = toolPanelClick,
        toolPanelSelectableItemClick = toolPanelSelectableItemClick,
        applyClick = applyClick,
        onSaveImage = onSaveImage
    )
}
