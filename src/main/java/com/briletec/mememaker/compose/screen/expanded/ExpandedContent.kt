/*
 * Shows the expanded screen as an image view with a tool panel on top, linked by one shared save
 * flag that the panel raises and the image view reads as needSave.
 */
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
    // Remembered, so the panel gets the same lambda on every recomposition.
    val intentToSave = remember { IntentToSaveLambda(isSaving) }
    Box(modifier = modifier.fillMaxSize()) {
        // Keyed on savePicture, so the wrapper is rebuilt only when the caller passes a new
        // callback.
        TransformImage(
            state = state,
            needSave = isSaving.value,
            savePicture = remember(savePicture) { SavePictureDoneLambda(isSaving, savePicture) }
        )
        ToolPanel(
            state = state,
            selectColor = selectColor,
            needSave = intentToSave
        )
    }
}

/**
 * Builds a no-argument lambda that only sets the flag to true, so the next recomposition hands
 * TransformImage needSave true.
 */
private fun IntentToSaveLambda(isSaving: MutableState<Boolean>) =
    {
        isSaving.value = true
        Unit
    }

