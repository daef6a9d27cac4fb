/*
 * Cache-phase block for the rounded panel shape that sets a shared Rect to the current size and
 * uses it as the optional drawable's bounds. It returns a step that draws the drawable beneath the
 * content.
 */
package com.briletec.mememaker.compose.screen.expanded

import android.graphics.Rect
import androidx.compose.runtime.State
import androidx.compose.ui.draw.CacheDrawScope
import androidx.compose.ui.draw.DrawResult
import com.google.android.material.shape.MaterialShapeDrawable

class RoundShapeCacheDraw(
    private val roundRect: Rect,
    private val roundShapeDrawable: MaterialShapeDrawable?,
    private val shadowElevationRoundRect: State<Float>
) : ((CacheDrawScope) -> DrawResult) {
    override fun invoke(cacheDrawScope: CacheDrawScope): DrawResult {
        // Float sizes are truncated, so 411.9 by 88.5 gives bounds 0, 0, 411, 88.
        roundRect.left = 0
        roundRect.top = 0
        roundRect.right = cacheDrawScope.size.width.toInt()
        roundRect.bottom = cacheDrawScope.size.height.toInt()

        roundShapeDrawable?.bounds = roundRect

        // The shadow elevation is read only in this step, at draw time.
        return cacheDrawScope.onDrawWithContent(
            RoundShapeContentDrawer(roundShapeDrawable, shadowElevationRoundRect)
        )
    }
}
