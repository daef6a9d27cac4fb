/*
 * Draw step for the rounded panel that sets the drawable's elevation from state and paints it onto
 * the native canvas. The composable's own content is drawn on top afterwards.
 */
package com.briletec.mememaker.compose.screen.expanded

import androidx.compose.runtime.State
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.graphics.nativeCanvas
import com.google.android.material.shape.MaterialShapeDrawable
import com.briletec.mememaker.compose.utils.canvas

class RoundShapeContentDrawer(
    private val roundShapeDrawable: MaterialShapeDrawable?,
    private val shadowElevationRoundRect: State<Float>
) : ((ContentDrawScope) -> Unit) {
    override fun invoke(contentDrawScope: ContentDrawScope) {
        // Read during drawing, so a change in elevation redraws without recomputing the cached
        // bounds.
        roundShapeDrawable?.elevation = shadowElevationRoundRect.value
        roundShapeDrawable?.draw(
            contentDrawScope.canvas.nativeCanvas
        )
        // Must come after the shape so the content is not hidden; with a null drawable only this
        // runs.
        contentDrawScope.drawContent()
    }
}
