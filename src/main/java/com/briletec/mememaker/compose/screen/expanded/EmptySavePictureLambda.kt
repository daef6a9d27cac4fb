/*
 * A no-op four-float callback, for when saving a picture must do nothing.
 */
package com.briletec.mememaker.compose.screen.expanded

internal object EmptySavePictureLambda : Function4<Float, Float, Float, Float, Unit> {

    override operator fun invoke(left: Float, top: Float, right: Float, bottom: Float) = Unit
}
