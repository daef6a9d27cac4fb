package com.briletec.mememaker.compose.screen.expanded

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

import com.briletec.mememaker.compose.composable.ColorItemState

@Composable
fun ExpandedContent(
    state: ExpandScreenState,
    modifier: Modifier = Modifier,
    selectColor: (ColorItemState) -> Unit,
    savePicture: (Float, Float, Float, Float) -> Unit
) {
    // Set by the tool panel to request a save, cleared once the picture has been handed over
    val isSaving = remember { mutableStateOf(false) }
    // Remembered so ToolPanel keeps the same lambda instance across recompositions; it only raises
    // the flag, and the actual save runs once TransformImage observes it.
    val intentToSave = remember { IntentToSaveLambda(isSaving) }
    Box(modifier = modifier.fillMaxSize()) {
        TransformImage(
            state = state,
            isSaving = isSaving.value,
            savePicture = remember(savePicture) { SavePictureDoneLambda(isSaving, savePicture) }
        )
        ToolPanel(
            boxScope = this,
            state = state,
            selectColor = selectColor,
            savePicture = intentToSave
        )
    }
}

private fun IntentToSaveLambda(isSaving: MutableState<Boolean>) =
    {
        isSaving.value = true
        Unit
    }

/**
 * Builds the callback TransformImage invokes with the current scale, offset and rotation. The flag
 * is cleared before forwarding, so the save request is consumed once and not repeated.
 */
private fun SavePictureDoneLambda(
    isSaving: MutableState<Boolean>,
    savePicture: (Float, Float, Float, Float) -> Unit
) = { imageScale: Float,
      imageOffsetX: Float,
      imageOffsetY: Float,
      rotateAngle: Float ->
    isSaving.value = false
    savePicture(imageScale, imageOffsetX, imageOffsetY, rotateAngle)
}
