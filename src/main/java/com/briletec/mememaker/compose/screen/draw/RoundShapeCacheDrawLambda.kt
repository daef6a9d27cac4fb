/*
 * Paints an optional MaterialShapeDrawable behind a node's content. Each cache build resizes the
 * shared Rect to the current size and sets it as the drawable's bounds. The draw block reads the
 * elevation state on every draw, so elevation changes need no resize.
 */
package com.briletec.mememaker.compose.screen.draw

import android.graphics.Rect

import androidx.compose.runtime.State
import androidx.compose.ui.draw.CacheDrawScope
import androidx.compose.ui.draw.DrawResult
import androidx.compose.ui.graphics.nativeCanvas

import com.google.android.material.shape.MaterialShapeDrawable
import com.briletec.mememaker.compose.utils.canvas

class RoundShapeCacheDrawLambda(
    private val roundRect: Rect,
    private val roundShapeDrawable: MaterialShapeDrawable?,
    private val shadowElevationRoundRect: State<Float>
): Function1<CacheDrawScope, DrawResult> {
    override fun invoke(cacheDrawScope: CacheDrawScope): DrawResult {
        roundRect.left = 0
        roundRect.top = 0
        // Sizes are cut to whole pixels, so a width of 120.7 gives right = 120.
        roundRect.right = cacheDrawScope.size.width.toInt()
        roundRect.bottom = cacheDrawScope.size.height.toInt()
        roundShapeDrawable?.bounds = roundRect
        return cacheDrawScope.onDrawWithContent {
            roundShapeDrawable?.elevation = shadowElevationRoundRect.value
            roundShapeDrawable?.draw(canvas.nativeCanvas)
            // Drawing the content after the shape layers the content on top of it.
            drawContent()
        }
    }
}
