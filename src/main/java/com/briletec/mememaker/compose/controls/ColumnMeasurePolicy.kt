/*
 * Measures children for a vertical stack whose width is the largest child width and whose height
 * is the total of all child heights. Children carrying a ParentDataConstrainsModifier are limited
 * to the width of the sibling at the modifier's index. If that sibling comes later in the list,
 * the child is deferred to a second pass run after all the others. The accumulated height and the
 * placeables array go to ColumnPlacementBlock, which reuses the same IntRef as its running y
 * offset.
 */
package com.briletec.mememaker.compose.controls

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.Constraints
import com.briletec.mememaker.compose.composable.ParentDataConstrainsModifier
import kotlin.jvm.internal.Ref

object ColumnMeasurePolicy : MeasurePolicy {
    override fun MeasureScope.measure(
        measurables: List<Measurable>,
        constraints: Constraints
    ): MeasureResult {
        // Held in an IntRef so ColumnPlacementBlock can share this counter, zero it and reuse it.
        val height = Ref.IntRef()
        // One slot per measurable, filled in either pass, so the children are placed in list order
        // whichever pass measured them.
        val placeables = arrayOfNulls<Placeable>(measurables.size)
        var deffered = false
        val defferedMeasures = arrayOfNulls<Measurable>(measurables.size)
        var maxW = 0
        measurables.forEachIndexed() { i, measurable ->
            if (measurable.parentData is ParentDataConstrainsModifier) {
                val parentDataConstrainsModifier =
                    measurable.parentData as ParentDataConstrainsModifier
                // Children constrained by a later sibling are measured in a second pass
                if (parentDataConstrainsModifier.index > i) {
                    deffered = true
                    defferedMeasures[i] = measurable
                } else {
                    // The maxWidth is taken from a sibling that is already measured: a 180 px
                    // sibling gives maxWidth 180. A self-reference, or a target that was deferred,
                    // finds null and keeps the parent's maxWidth.
                    placeables[i] = measurable.measure(
                        Constraints(
                            constraints.minWidth,
                            placeables[parentDataConstrainsModifier.index]?.width
                                ?: constraints.maxWidth,
                            constraints.minHeight,
                            constraints.maxHeight
                        )
                    ).apply {
                        if (width > maxW)
                            maxW = width
                        height.element += this.height
                    }
                }
            } else {
                measurable.measure(constraints).apply {
                    placeables[i] = this
                    if (width > maxW)
                        maxW = width
                    height.element += this.height
                }
            }
        }
        if (deffered) {
            // This pass visits the deferred slots by ascending index. With [A with index 2, B
            // plain, C plain at 150 px], A is measured here with maxWidth 150.
            defferedMeasures.forEachIndexed { index, measurable ->
                measurable?.apply {
                    placeables[index] = measurable.measure(
                        Constraints(
                            constraints.minWidth,
                            placeables[(measurable.parentData as ParentDataConstrainsModifier).index]?.width
                                ?: constraints.maxWidth,
                            constraints.minHeight,
                            constraints.maxHeight
                        )
                    ).apply {
                        if (width > maxW)
                            maxW = width
                        height.element += this.height
                    }
                }
            }
        }
        return layout(
            maxW,
            height.element,
            placementBlock = ColumnPlacementBlock(height, placeables)
        )
    }
}
