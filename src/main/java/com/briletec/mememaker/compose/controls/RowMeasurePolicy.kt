/*
 * Lays child measurements side by side: the reported width is the sum of child widths and the
 * height is the tallest child. A child whose parent data is a ParentDataConstrainsModifier keeps
 * the parent's width bounds, but its maxHeight is capped at the measured height of the sibling at
 * the modifier's index. Children pointing at a later sibling are measured in a second pass, after
 * the first pass has handled every other child. The width counter and the placeables array go to
 * RowPlacementBlock, which turns the counter into its x cursor.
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

object RowMeasurePolicy : MeasurePolicy {
    override fun MeasureScope.measure(
        measurables: List<Measurable>,
        constraints: Constraints
    ): MeasureResult {
        // An IntRef, so RowPlacementBlock can share this counter, zero it and reuse it as its x
        // position.
        val width = Ref.IntRef()
        // Slots follow measurable order, so a child measured in the second pass is still placed in
        // its own position.
        val placeables = arrayOfNulls<Placeable>(measurables.size)
        var deffered = false
        val defferedMeasures = arrayOfNulls<Measurable>(measurables.size)
        var maxH = 0
        measurables.forEachIndexed() { i, measurable ->
            if (measurable.parentData is ParentDataConstrainsModifier) {
                val parentDataConstrainsModifier =
                    measurable.parentData as ParentDataConstrainsModifier
                // Children constrained by a later sibling are measured in a second pass
                if (parentDataConstrainsModifier.index > i) {
                    deffered = true
                    defferedMeasures[i] = measurable
                } else {
                    // A sibling 120 px tall gives this child maxHeight 120. If index equals i, or
                    // the target was deferred, the slot is null and the parent's maxHeight
                    // applies.
                    placeables[i] = measurable.measure(
                        Constraints(
                            constraints.minWidth,
                            constraints.maxWidth,
                            constraints.minHeight,
                            placeables[parentDataConstrainsModifier.index]?.height
                                ?: constraints.maxHeight
                        )
                    ).apply {
                        if (height > maxH)
                            maxH = height
                        width.element += this.width
                    }
                }
            } else {
                measurable.measure(constraints).apply {
                    placeables[i] = this
                    if (height > maxH)
                        maxH = height
                    width.element += this.width
                }
            }
        }
        if (deffered) {
            // The deferred slots are walked in ascending index order. For [A with index 1, B
            // plain], B is measured first, say 90 px tall, and then A here with maxHeight 90.
            defferedMeasures.forEachIndexed { index, measurable ->
                measurable?.apply {
                    placeables[index] = measurable.measure(
                        Constraints(
                            constraints.minWidth,
                            constraints.maxWidth,
                            constraints.minHeight,
                            placeables[(measurable.parentData as ParentDataConstrainsModifier).index]?.height
                                ?: constraints.maxHeight
                        )
                    ).apply {
                        if (height > maxH)
                            maxH = height
                        width.element += this.width
                    }
                }
            }
        }
        return layout(
            width.element,
            maxH,
            placementBlock = RowPlacementBlock(width, placeables)
        )
    }
}
