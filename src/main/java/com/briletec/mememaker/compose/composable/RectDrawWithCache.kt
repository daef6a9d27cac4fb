/*
 * Draw-cache builder that paints a Material shape drawable behind a composable's content. The
 * shared Rect is resized to the draw area whenever the cache is built. The elevation is read at
 * draw time, so shadow changes redraw without rebuilding the cache.
 */
package com.briletec.mememaker.compose.composable

import android.graphics.Rect
import androidx.compose.runtime.State
import androidx.compose.ui.draw.CacheDrawScope
import androidx.compose.ui.draw.DrawResult
import androidx.compose.ui.graphics.nativeCanvas
import com.google.android.material.shape.MaterialShapeDrawable
import com.briletec.mememaker.compose.utils.canvas

class RectDrawWithCache(
    private val rectRect: Rect,
    private val rectShapeDrawable: MaterialShapeDrawable?,
    private val shadowElevationRect: State<Float>
) : Function1<CacheDrawScope, DrawResult> {
    override fun invoke(cacheDrawScope: CacheDrawScope): DrawResult {
        // Float sizes are truncated to whole pixels, so a 120.7 by 40.2 area gives bounds 0, 0,
        // 120, 40.
        rectRect.left = 0
        rectRect.top = 0
        rectRect.right = cacheDrawScope.size.width.toInt()
        rectRect.bottom = cacheDrawScope.size.height.toInt()
        rectShapeDrawable?.bounds = rectRect
        return cacheDrawScope.onDrawWithContent {
            rectShapeDrawable?.elevation = shadowElevationRect.value
            // Drawn before drawContent so the shape and its shadow sit behind the content.
            rectShapeDrawable?.draw(canvas.nativeCanvas)
            drawContent()
        }
    }
}
