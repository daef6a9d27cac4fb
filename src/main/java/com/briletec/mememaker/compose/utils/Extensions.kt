/*
 * Read-only DrawScope shortcuts give the draw canvas, the draw size and its halves.
 */
package com.briletec.mememaker.compose.utils

import androidx.compose.ui.graphics.Canvas
import androidx.compose.ui.graphics.drawscope.DrawScope

internal val DrawScope.canvas: Canvas
    get() = drawContext.canvas

internal val DrawScope.height: Float
    get() = size.height

internal val DrawScope.width: Float
    get() = size.width

/**
 * Computed again on each read, so a scope 300f wide gives 150f.
 */
internal val DrawScope.halfWidth: Float
    get() = size.width / 2

internal val DrawScope.halfHeight: Float
    get() = size.height / 2
