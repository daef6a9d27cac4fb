/*
 * A save callback wrapper that clears the needSave flag first and then forwards the four edge
 * values to the wrapped savePicture callback.
 */
package com.briletec.mememaker.compose.screen.expanded

import androidx.compose.runtime.MutableState

internal class SavePictureDoneLambda(
    private val needSave: MutableState<Boolean>,
    private val savePicture: (Float, Float, Float, Float) -> Unit,
) : Function4<Float, Float, Float, Float, Unit> {

    override operator fun invoke(left: Float, top: Float, right: Float, bottom: Float) {
        needSave.value = false
        savePicture(left, top, right, bottom)
    }
}
