/*
 * Draws an optional MaterialShapeDrawable on the native canvas with the elevation held in a State,
 * then draws the layout's own content over it.
 */
package com.briletec.mememaker.compose.composable

import androidx.compose.runtime.State
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.graphics.nativeCanvas
import com.google.android.material.shape.MaterialShapeDrawable
import com.briletec.mememaker.compose.utils.canvas

class RoundShapeElevationDrawer(
    private val roundShapeDrawable: MaterialShapeDrawable?,
    private val shadowElevationRoundRect: State<Float>
) : (ContentDrawScope) -> Unit {
    override fun invoke(thisDrawWithContent: ContentDrawScope) {
        // Reading the State during drawing means a change to the elevation value triggers a
        // redraw.
        roundShapeDrawable?.elevation = shadowElevationRoundRect.value
        roundShapeDrawable?.draw(thisDrawWithContent.canvas.nativeCanvas)
        thisDrawWithContent.drawContent()
    }
}
