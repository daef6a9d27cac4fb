/*
 * Places the measured children left to right at y 0, each one after the summed widths of the
 * children before it.
 */
package com.briletec.mememaker.compose.controls

import androidx.compose.ui.layout.Placeable
import kotlin.jvm.internal.Ref

class RowPlacementBlock(
    private val width: Ref.IntRef,
    private val placeables: Array<Placeable?>
) : Function1<Placeable.PlacementScope, Unit> {
    override fun invoke(scope: Placeable.PlacementScope) {
        // Zeroed because it still holds the measured total width, so every placement run restarts
        // the cursor at zero.
        width.element = 0
        for (placeable in placeables) {
            placeable?.let { with(scope) { it.place(width.element, 0) } }
            width.element += placeable?.width ?: 0
        }
    }
}
