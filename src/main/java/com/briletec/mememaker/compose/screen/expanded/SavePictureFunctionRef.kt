/*
 * A four-float save callback that forwards the edge values directly to
 * ExpandViewModel.savePicture.
 */
package com.briletec.mememaker.compose.screen.expanded

internal class SavePictureFunctionRef(
    private val viewModel: ExpandViewModel,
) : Function4<Float, Float, Float, Float, Unit> {

    override fun invoke(left: Float, top: Float, right: Float, bottom: Float) {
        viewModel.savePicture(left, top, right, bottom)
    }
}
