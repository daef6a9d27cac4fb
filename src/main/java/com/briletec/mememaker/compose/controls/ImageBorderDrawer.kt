/*
 * When saving is enabled, the draw step reports the four border paddings as fractions of the drawn
 * area's width and height to the callback. It then draws the wrapped content unchanged.
 */
package com.briletec.mememaker.compose.controls

import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.unit.Dp

class ImageBorderDrawer(
    private val needSave: Boolean,
    private val saveImageBorder: ((paddingLeft: Float, paddingTop: Float, paddingRight: Float, paddingBottom: Float) -> Unit)?,
    private val paddingLeft: MutableState<Dp>,
    private val paddingTop: MutableState<Dp>,
    private val paddingRight: MutableState<Dp>,
    private val paddingBottom: MutableState<Dp>
) : (ContentDrawScope) -> Unit {

    override fun invoke(scope: ContentDrawScope) {
        if (needSave) {
            saveImageBorder?.let {
                // Left and right are divided by width, top and bottom by height; e.g. 20dp at
                // density 2 is 40px, and over a 400px width that gives 0.1.
                it(
                    with(scope) { paddingLeft.value.toPx() } / scope.size.width,
                    with(scope) { paddingTop.value.toPx() } / scope.size.height,
                    with(scope) { paddingRight.value.toPx() } / scope.size.width,
                    with(scope) { paddingBottom.value.toPx() } / scope.size.height
                )
            }
        }

        scope.drawContent()
    }

}
