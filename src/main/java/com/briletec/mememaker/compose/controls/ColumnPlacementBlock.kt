/*
 * Positions each placeable at x 0 and at a y equal to the heights of all the earlier entries added
 * together.
 */
package com.briletec.mememaker.compose.controls

import androidx.compose.ui.layout.Placeable
import kotlin.jvm.internal.Ref

class ColumnPlacementBlock(
    private val height: Ref.IntRef,
    private val placeables: Array<Placeable?>
) : Function1<Placeable.PlacementScope, Unit> {
    override fun invoke(scope: Placeable.PlacementScope) {
        // Reset from the measured total so the offsets begin at zero on every run.
        height.element = 0
        for (placeable in placeables) {
            placeable?.let { with(scope) { it.place(0, height.element) } }
            height.element += placeable?.height ?: 0
        }
    }
}
