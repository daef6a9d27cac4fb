/*
 * Snapshot of a crop: its scale state, an optional image string and the attached items' positions.
 */
package com.briletec.mememaker.models.editorhistory

import java.io.Serializable

data class CropState(val scaleState: ScaleState,
                val image: String?,
                val cropAttachedViewStates: MutableList<CropAttachedViewState> = mutableListOf()) : Serializable
