/*
 * Fills the available space and branches on the draw state. A Success state passes the
 * BoxWithConstraints scope, the state and the optional change callback to ImageWithDrawContent. An
 * Error state shows a centered 64 dp circle with a warning drawable on a translucent
 * outline-colored background.
 */
package com.briletec.mememaker.compose.screen.draw

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import com.briletec.mememaker.R
import com.briletec.mememaker.compose.utils.getRelativeHeight
import com.briletec.mememaker.compose.utils.getRelativeWidth

@Composable
fun ImageWithDraw(
    state: DrawImageState,
    changeDrawData: ChangeDrawData? = null,
) {
    BoxWithConstraints(
        modifier = Modifier
            .fillMaxSize(),
        content = {
            when (state) {
                is DrawImageState.Success -> {
                    // Passing the scope with this lets the content read the measured constraints
                    // of this box.
                    ImageWithDrawContent(
                        this,
                        state,
                        changeDrawData
                    )
                }

                is DrawImageState.Error -> {
                    ImageCard(
                        modifierImage = Modifier.align(Alignment.Center),
                        modifierContainer = Modifier
                            .align(Alignment.Center)
                            .size(64.dp)
                            .background(
                                color = MaterialTheme.colorScheme.outline.copy(alpha = 0.87f),
                                shape = CircleShape,
                            ),
                        drawableResId = R.drawable.ic_warning,
                    )
                }
            }
        }
    )
}

/**
 * Compares getRelativeHeight for the full max width against the max height. If it fits, the width
 * is fixed at the max and the height follows. Otherwise the height is fixed at the max and
 * getRelativeWidth supplies the width. Pixel values are truncated to Int and then divided by
 * density. For example, take maxWidth 1080, maxHeight 1500 and density 2.75. If getRelativeHeight
 * returns 600, the result is about 392.7 by 218.2. If it returns 1600 instead, the second branch
 * runs and the height becomes 1500 / 2.75, about 545.5.
 */
private fun getSize(constraints: Constraints, size: IntSize, density: Float): Size =
    if (getRelativeHeight(size, constraints.maxWidth) < constraints.maxHeight) {
        Size(
            width = constraints.maxWidth / density,
            height = getRelativeHeight(size, constraints.maxWidth)
                .toInt() / density,
        )
    } else {
        Size(
            width = getRelativeWidth(size, constraints.maxHeight)
                .toInt() / density,
            height = constraints.maxHeight / density,
        )
    }
