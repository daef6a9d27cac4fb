/*
 * A sealed transform kind, such as Rotate or ChangeSize, each holding an Offset.
 */
package com.briletec.mememaker.compose.screen.draw.drawdata

import androidx.compose.ui.geometry.Offset

sealed interface TransformState {
    val offset: Offset
}
