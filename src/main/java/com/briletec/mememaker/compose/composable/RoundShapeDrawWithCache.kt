/*
 * Sizes a shared Rect to the cached draw area and makes it the bounds of the optional
 * MaterialShapeDrawable, then returns a draw result that draws the shape with its elevation behind
 * the content.
 */
package com.briletec.mememaker.compose.composable

import android.graphics.Rect
import androidx.compose.runtime.State
import androidx.compose.ui.draw.CacheDrawScope
import androidx.compose.ui.draw.DrawResult
import com.google.android.material.shape.MaterialShapeDrawable

class RoundShapeDrawWithCache(
    private val roundRect: Rect,
    private val roundShapeDrawable: MaterialShapeDrawable?,
    private val shadowElevationRoundRect: State<Float>
) : (CacheDrawScope) -> DrawResult {
    override fun invoke(thisDrawWithCache: CacheDrawScope): DrawResult {
        // The Rect is reused, so all four sides are reset; a 120.7 by 40.2 area gives 0, 0, 120,
        // 40 because toInt truncates.
        roundRect.left = 0
        roundRect.top = 0
        roundRect.right = thisDrawWithCache.size.width.toInt()
        roundRect.bottom = thisDrawWithCache.size.height.toInt()
        roundShapeDrawable?.bounds = roundRect
        return thisDrawWithCache.onDrawWithContent(
            RoundShapeElevationDrawer(
                roundShapeDrawable,
                shadowElevationRoundRect
            )
        )
    }
}
