/*
 * Lays out the crop screen as a cropping area stacked above a tool panel. The cropping area fades
 * in once the state holds a bitmap, and the tool panel is fed with the state's ratio items.
 * CropContent routes the callbacks: onSaveImage goes down to the cropping view, while panel, ratio
 * and apply clicks go to ToolPanel. Neither composable changes CropScreenState; changes come back
 * only through the callbacks.
 */
package com.briletec.mememaker.compose.screen.crop

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.canhub.cropper.CropImageView
import com.briletec.mememaker.compose.composable.ToolPanelItem
import com.briletec.mememaker.compose.composable.ToolPanelSelectableState

@Composable
fun AnimateCropImage(
    cropScreenState: CropScreenState,
    modifier: Modifier = Modifier,
    onSaveImage: (CropImageView.CropResult) -> Unit
) {
    Box(
        modifier = modifier.fillMaxSize(),
        contentAlignment = Alignment.Center
    ) {
        AnimatedVisibility(
            visible = cropScreenState.imageBitmap != null,
            enter = fadeIn(),
            exit = fadeOut()
        ) {
            // The content keeps recomposing during the fade-out after the bitmap becomes null, so
            // this check skips CropImage there instead of showing the cropper without an image.
            cropScreenState.imageBitmap?.let {
                CropImage(
                    cropScreenState = cropScreenState,
                    onSave = onSaveImage,
                    modifier = Modifier.fillMaxSize()
                )
            }
        }

        AnimatedVisibility(
            visible = cropScreenState.imageBitmap == null,
            enter = fadeIn(),
            exit = fadeOut()
        ) {

        }
    }
}

@Composable
fun CropContent(
    cropScreenState: CropScreenState,
    toolPanelClick: (ToolPanelItem) -> Unit,
    toolPanelSelectableItemClick: (ToolPanelSelectableState) -> Unit,
    applyClick: () -> Unit,
    onSaveImage: (CropImageView.CropResult) -> Unit,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // In a Column, weighted children are measured after the rest, so ToolPanel takes its own
        // height first and the crop area fills whatever height is left.
        AnimateCropImage(
            cropScreenState = cropScreenState,
            modifier = Modifier
                .weight(1f)
                .fillMaxSize(),
            onSaveImage = onSaveImage
        )
        ToolPanel(
            ratioItems = cropScreenState.cropRations,
            toolPanelClick = toolPanelClick,
            toolPanelSelectableItemClick = toolPanelSelectableItemClick,
            applyClick = applyClick
        )
    }
}
