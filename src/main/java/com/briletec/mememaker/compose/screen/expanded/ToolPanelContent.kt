/*
 * Builds the bottom tool panel: a full-width box with rounded top corners and a shadowed drawable
 * painted behind it, holding a horizontally scrolling row of color items. The shared Rect,
 * drawable and elevation state go to RoundShapeCacheDraw. scrollState keeps the row's scroll
 * position, and selectColor is passed to every ColorItem.
 */
package com.briletec.mememaker.compose.screen.expanded

import android.graphics.Rect
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.background
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawWithCache
import androidx.compose.ui.unit.dp
import com.google.android.material.shape.MaterialShapeDrawable
import com.briletec.mememaker.compose.composable.ColorItem
import com.briletec.mememaker.compose.composable.ColorItemState
import com.briletec.mememaker.compose.utils.LocalMemeColors

class ToolPanelContent(
    private val roundRect: Rect,
    private val roundShapeDrawable: MaterialShapeDrawable?,
    private val shadowElevationRoundRect: State<Float>,
    private val scrollState: ScrollState,
    private val screenState: ExpandScreenState,
    private val selectColor: (ColorItemState) -> Unit
) {
    /**
     * The receiver means this is called from AnimatedVisibility content; the scope itself is not
     * used here.
     */
    @Composable
    fun AnimatedVisibilityScope.invoke() {
        // Built on each recomposition and called from the drawWithCache block with that block's
        // CacheDrawScope.
        val cacheDraw = RoundShapeCacheDraw(roundRect, roundShapeDrawable, shadowElevationRoundRect)
        // drawWithCache comes before clip, so the drawable and its shadow are not cut by the
        // rounded corners. The background comes after clip and gets 15dp top corners.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .drawWithCache { cacheDraw(this) }
                .clip(RoundedCornerShape(topStart = 15.dp, topEnd = 15.dp))
                .background(LocalMemeColors.current.controlPanelBackground),
            contentAlignment = Alignment.TopStart
        ) {
            // The two top paddings add up to 10dp above the items.
            Row(
                modifier = Modifier
                    .horizontalScroll(scrollState)
                    .padding(top = 2.dp)
                    .padding(top = 8.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                // 24dp leading inset, then 15dp after each color, so three colors give 24 + 45 =
                // 69dp of spacing. With no colors only the inset remains.
                Spacer(modifier = Modifier.width(24.dp))
                screenState.colors.forEach {
                    ColorItem(it, selectColor)
                    Spacer(modifier = Modifier.width(15.dp))
                }
            }
        }
    }
}
