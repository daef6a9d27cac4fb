/*
 * Places ImageWithDraw inside a Box with start and end padding. The padding comes from the system
 * gesture insets when the screen reports no tappable bottom inset, and is zero otherwise.
 */
package com.briletec.mememaker.compose.screen.draw

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemGestures
import androidx.compose.foundation.layout.tappableElement
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.unit.dp

@Composable
fun PaintOnImage(
    state: DrawScreenState,
    modifier: Modifier = Modifier,
    data: ChangeDrawData? = null
) {
    // Only a tappable bottom inset of exactly 0 selects the gesture-inset branch; any other value
    // gives (0.dp, 0.dp).
    val padding = if (WindowInsets.tappableElement.getBottom(LocalDensity.current) == 0) {
        val padding = WindowInsets.systemGestures.asPaddingValues()
        // A side with no gesture inset falls back to 30.dp, so insets of 0 and 20 give (30.dp,
        // 20.dp).
        val left = padding.calculateLeftPadding(LocalLayoutDirection.current)
            .let { if (it == 0.dp) 30.dp else it }
        val right = padding.calculateRightPadding(LocalLayoutDirection.current)
            .let { if (it == 0.dp) 30.dp else it }
        Pair(left, right)
    } else Pair(0.dp, 0.dp)

    Box(modifier.padding(start = padding.first, end = padding.second)) {
        // Only drawImageState is passed on, and data may stay null.
        ImageWithDraw(state = state.drawImageState, changeDrawData = data)
    }
}
