package com.briletec.mememaker.compose.screen.draw.drawdata

import androidx.compose.ui.geometry.Offset

/**
 * Representation class of translate/offset state of shape in canvas
 *
 * @property offset
 * @constructor Creates a new Translate
 * @see TransformState
 */
data class Translate(override val offset: Offset): TransformState
