/*
 * A TransformState holding one offset, compared by value as a data class.
 */
package com.briletec.mememaker.compose.screen.draw.drawdata

import androidx.compose.ui.geometry.Offset

data class ChangeSize(override val offset: Offset) : TransformState
