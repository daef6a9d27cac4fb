/*
 * A composable function object that renders TransformImage with the state, the needSave flag and
 * the four-float save callback, all fixed at construction.
 */
package com.briletec.mememaker.compose.screen.expanded

import androidx.compose.runtime.Composable

internal class ExpandTransformImageLambda(
    private val state: ExpandScreenState,
    private val needSave: Boolean,
    private val savePicture: (Float, Float, Float, Float) -> Unit,
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        TransformImage(state, needSave, savePicture)
    }
}
