/*
 * Waits until the painter reports a usable draw size, then passes that size to the painter's load.
 */
package com.briletec.mememaker.compose.controls

import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.geometry.Size
import kotlinx.coroutines.flow.first

internal class DrawSizeLoader(private val painter: LoaderPainter) {
    suspend fun loadDrawSize() {
        // A zero size is accepted only when waitForDrawSize is false; otherwise this suspends
        // until the size changes from zero.
        snapshotFlow { painter.drawSize }.first { painter.waitForDrawSize.not() || it != Size.Zero }
            .also { painter.load(it) }
    }
}
