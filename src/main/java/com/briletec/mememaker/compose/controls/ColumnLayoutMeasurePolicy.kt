/*
 * Stacks child measurements vertically: the reported width is the widest child and the height is
 * the sum of every child's height. A child whose parent data is a ParentDataConstrainsModifier
 * gets its maximum width capped at the measured width of the sibling at that modifier's index.
 * When that index points further down the list, the child is held back until the first pass has
 * measured everything else. The height counter and the per-child placeables array are then passed
 * to ColumnLayoutPlacementBlock, which reuses the counter as its y cursor.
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

object ColumnLayoutMeasurePolicy : MeasurePolicy {
    override fun MeasureScope.measure(
        measurables: List<Measurable>,
        constraints: Constraints
    ): MeasureResult {
        // Boxed so the placement block can share this counter and reset it before reusing it.
        val height = Ref.IntRef()
        // Indexed like measurables, so a child measured late still keeps its original slot and
        // position in the stack.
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
                    // The cap is the width of an earlier sibling, e.g. a sibling at index 0
                    // measured 240 px wide gives this child maxWidth 240. If index equals i, or
                    // the target was deferred, that slot is still null and the parent's maxWidth
                    // applies.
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
            // Deferred children run in ascending index order. For [A with index 1, B plain], B is
            // measured first, say 300 px wide, and then A here with maxWidth 300.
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
            placementBlock = ColumnLayoutPlacementBlock(height, placeables)
        )
    }
}
