/*
 * A rotation transform state that carries one pointer offset, with value equality.
 */
package com.briletec.mememaker.compose.screen.draw.drawdata

import androidx.compose.ui.geometry.Offset

data class Rotate(
    override val offset: Offset
) : TransformState
