/*
 * Lays the measured children out top to bottom at x 0, each one below the summed heights of the
 * children before it.
 */
package com.briletec.mememaker.compose.controls

import androidx.compose.ui.layout.Placeable
import kotlin.jvm.internal.Ref

class ColumnLayoutPlacementBlock(
    private val height: Ref.IntRef,
    private val placeables: Array<Placeable?>
) : Function1<Placeable.PlacementScope, Unit> {
    override fun invoke(scope: Placeable.PlacementScope) {
        // Zeroed because it still holds the measured total, so every placement run restarts the
        // cursor.
        height.element = 0
        for (placeable in placeables) {
            placeable?.let { with(scope) { it.place(0, height.element) } }
            height.element += placeable?.height ?: 0
        }
    }
}
