/*
 * Draw step that copies the elevation state into the optional shape drawable, paints the drawable
 * on the platform canvas, then draws the composable's content over it.
 */
package com.briletec.mememaker.compose.screen.expanded

import androidx.compose.runtime.State
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.graphics.nativeCanvas
import com.google.android.material.shape.MaterialShapeDrawable
import com.briletec.mememaker.compose.utils.canvas

class RectShapeContentDrawer(
    private val rectShapeDrawable: MaterialShapeDrawable?,
    private val shadowElevationRect: State<Float>
) : ((ContentDrawScope) -> Unit) {
    override fun invoke(contentDrawScope: ContentDrawScope) {
        // Reading the state in the draw phase lets an elevation change cause a redraw without
        // rebuilding the cached bounds.
        rectShapeDrawable?.elevation = shadowElevationRect.value
        rectShapeDrawable?.draw(
            contentDrawScope.canvas.nativeCanvas
        )
        // Drawn last so the content covers the shape; a null drawable leaves only the content.
        contentDrawScope.drawContent()
    }
}
