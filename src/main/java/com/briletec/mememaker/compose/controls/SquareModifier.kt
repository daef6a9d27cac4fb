package com.briletec.mememaker.compose.controls

import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.LayoutModifier
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints

/**
 * Sizes the content into a square taken from the incoming constraints.
 */
fun Modifier.squareModifier(useMin: Boolean = true): Modifier = this.then(
    object : LayoutModifier {
        override fun MeasureScope.measure(
            measurable: Measurable,
            constraints: Constraints
        ): MeasureResult {
            // With useMin the smallest allowed size is used, otherwise the largest; unbounded
            // maxima here are passed on as they are.
            val minWidth = if (useMin) constraints.minWidth else constraints.maxWidth
            val minHeight = if (useMin) constraints.minHeight else constraints.maxHeight

            // Every side is constrained to the smaller of the chosen bounds, so the child is always
            // square and fits inside both of them.
            val side = minOf(minWidth, minHeight)
            val placeable = measurable.measure(
                Constraints(
                    minWidth = side,
                    maxWidth = side,
                    minHeight = side,
                    maxHeight = side
                )
            )
            // The reported size is the smaller bound, so a 300x200 bound gives a 200x200 layout
            // with a 200 px child placed at the origin.
            return layout(side, side) {
                placeable.place(0, 0)
            }
        }
    }
)
