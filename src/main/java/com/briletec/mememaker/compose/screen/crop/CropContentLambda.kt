/*
 * Holds every input CropContent needs and replays them when invoked, so a composable slot can take
 * a plain object instead of a lambda that closes over six values.
 */
package com.briletec.mememaker.compose.screen.crop

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.canhub.cropper.CropImageView
import com.briletec.mememaker.compose.composable.ToolPanelItem
import com.briletec.mememaker.compose.composable.ToolPanelSelectableState

class CropContentLambda(
    private val cropScreenState: CropScreenState,
    private val toolPanelClick: (ToolPanelItem) -> Unit,
    private val toolPanelSelectableItemClick: (ToolPanelSelectableState) -> Unit,
    private val applyClick: () -> Unit,
    private val onSaveImage: (CropImageView.CropResult) -> Unit,
    private val modifier: Modifier
) {
    @Composable
    operator fun invoke() {
        // Each stored value is passed unchanged, so the click handlers, apply action and save
        // callback fixed at construction are the ones CropContent receives on every call.
        CropContent(
            cropScreenState = cropScreenState,
            toolPanelClick = toolPanelClick,
            toolPanelSelectableItemClick = toolPanelSelectableItemClick,
            applyClick = applyClick,
            onSaveImage = onSaveImage,
            modifier = modifier
        )
    }
}
