/*
 * Cache-phase block for drawWithCache that sizes a reusable Rect to the drawing area and makes it
 * the optional drawable's bounds. It returns a draw step that paints that drawable under the
 * content.
 */
package com.briletec.mememaker.compose.screen.expanded

import android.graphics.Rect
import androidx.compose.runtime.State
import androidx.compose.ui.draw.CacheDrawScope
import androidx.compose.ui.draw.DrawResult
import com.google.android.material.shape.MaterialShapeDrawable

class RectShapeCacheDraw(
    private val rectRect: Rect,
    private val rectShapeDrawable: MaterialShapeDrawable?,
    private val shadowElevationRect: State<Float>
) : ((CacheDrawScope) -> DrawResult) {
    override fun invoke(cacheDrawScope: CacheDrawScope): DrawResult {
        // Sizes truncate to whole pixels, e.g. 300.7 by 120.2 becomes 0, 0, 300, 120.
        rectRect.left = 0
        rectRect.top = 0
        rectRect.right = cacheDrawScope.size.width.toInt()
        rectRect.bottom = cacheDrawScope.size.height.toInt()

        rectShapeDrawable?.bounds = rectRect

        // Elevation is applied later, inside the returned draw step.
        return cacheDrawScope.onDrawWithContent(
            RectShapeContentDrawer(rectShapeDrawable, shadowElevationRect)
        )
    }
}
