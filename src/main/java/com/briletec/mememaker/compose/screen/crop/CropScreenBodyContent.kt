/*
 * Builds the body content for the crop screen. It returns a composable lambda that receives inner
 * paddings and draws CropContent, passing along the state and all callbacks unchanged.
 */
package com.briletec.mememaker.compose.screen.crop

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.canhub.cropper.CropImageView
import com.briletec.mememaker.compose.composable.ToolPanelItem
import com.briletec.mememaker.compose.composable.ToolPanelSelectableState
import com.briletec.mememaker.compose.utils.LocalMemeColors

/**
 * The result is a lambda rather than drawn content, so it can go to a slot that supplies
 * PaddingValues. Only the top padding is applied, so the content fills the rest of the screen over
 * the preview background colour.
 */
@Composable
fun CropScreenBodyContent(
    cropScreenState: CropScreenState,
    toolPanelClick: (ToolPanelItem) -> Unit,
    toolPanelSelectableItemClick: (ToolPanelSelectableState) -> Unit,
    applyClick: () -> Unit,
    onSaveImage: (CropImageView.CropResult) -> Unit
): @Composable (PaddingValues) -> Unit = { innerPaddings: PaddingValues ->
    CropContent(
        cropScreenState,
        toolPanelClick,
        toolPanelSelectableItemClick,
        applyClick,
        onSaveImage,
        Modifier
            .fillMaxSize()
            .background(color = LocalMemeColors.current.previewBackground)
            .padding(top = innerPaddings.calculateTopPadding())
    )
}
