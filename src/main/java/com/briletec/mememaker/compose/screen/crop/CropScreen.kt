/*
 * Hosts the crop editor in two layers. The stateful CropScreen collects the view model's state and
 * snackbar flows and passes its method references into the stateless CropScreen, which wraps
 * CropScreenBodyContent in a transparent Scaffold. Once the state holds a cropResult, the editor
 * is no longer composed, and the result is delivered to onSaveImageResult from a LaunchedEffect
 * keyed on it.
 */
package com.briletec.mememaker.compose.screen.crop

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import androidx.hilt.navigation.compose.hiltViewModel
import com.canhub.cropper.CropImageOptions
import com.canhub.cropper.CropImageView
import com.briletec.mememaker.compose.composable.SnackbarEx
import com.briletec.mememaker.compose.composable.ToolPanelItem
import com.briletec.mememaker.compose.composable.ToolPanelSelectableState
import com.briletec.mememaker.models.CropRatio

/**
 * The model comes from Hilt by default; onSaveImageResult receives the finished crop result.
 */
@Composable
fun CropScreen(
    model: CropViewModel = hiltViewModel(),
    onSaveImageResult: (CropImageView.CropResult)->Unit
) {
    // collectAsState turns each flow emission into a recomposition; the values are read through
    // .value below.
    val snackbarEvent = model.snackbarEventFlow.collectAsState()
    val cropState = model.cropStateFlow.collectAsState()
    // Keyed on model, so the same function reference instances are reused across recompositions
    // until the model itself changes.
    val toolPanelClick = remember(model) { model::toolPanelClick }
    val toolPanelSelectableClick = remember(model) { model::toolPanelSelectableClick }
    val applyClick = remember(model) { model::applyClick }
    val onSaveImage = remember(model) { model::onSaveImage }

    // This runs once per distinct cropResult, not on every recomposition.
    cropState.value.cropResult?.also { result ->
        LaunchedEffect(result) { onSaveImageResult(result) }
    }

    // The editor is only shown while no crop result has been produced yet
    cropState.value.cropResult ?: CropScreen(
        cropScreenState = cropState.value,
        snackbarHost = {
            SnackbarEx(event = snackbarEvent.value, onSnackbarDismiss = model::clearSnackbarEvent)
        },
        toolPanelClick = toolPanelClick,
        toolPanelSelectableItemClick = toolPanelSelectableClick,
        applyClick = applyClick,
        onSaveImage = onSaveImage
    )
}

/**
 * Renders the stateless screen with no bitmap and no-op callbacks.
 */
@Composable
@Preview
fun CropScreenPreview() {
    // Each CropRatio becomes a selectable item, and only index 0 is selected; with three ratios,
    // for example, the flags are true, false, false.
    CropScreen(
        cropScreenState = CropScreenState(
            imageBitmap = null,
            options = CropImageOptions(),
            cropRations = CropRatio.values().mapIndexed { index, ratio ->
                ToolPanelSelectableState(
                    resourceId = ratio.icon,
                    textId = ratio.title,
                    isSelect = index == 0
                )
            }
        ),
        snackbarHost = {},
        toolPanelClick = {},
        toolPanelSelectableItemClick = {},
        applyClick = {},
        onSaveImage = {}
    )
}

/**
 * Stateless: every user action leaves through a callback. A null snackbarHost leaves the
 * Scaffold's snackbar slot empty.
 */
@Composable
fun CropScreen(
    cropScreenState: CropScreenState,
    snackbarHost: (@Composable () -> Unit)? = {},
    toolPanelClick: (ToolPanelItem)->Unit,
    toolPanelSelectableItemClick: (ToolPanelSelectableState)->Unit,
    applyClick: ()->Unit,
    onSaveImage: (CropImageView.CropResult)->Unit
) {
    // Zero insets keep system bars from padding the content. CropScreenBodyContent is called here
    // directly, and its return value fills the content slot.
    Scaffold(
        modifier = Modifier.background(Color.Transparent),
        topBar = {},
        snackbarHost = { snackbarHost?.invoke() },
        containerColor = Color.Transparent,
        contentWindowInsets = WindowInsets(0, 0, 0, 0),
        content = CropScreenBodyContent(cropScreenState, toolPanelClick, toolPanelSelectableItemClick, applyClick, onSaveImage)
    )
}
