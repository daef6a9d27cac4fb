/*
 * A no-op color-selection callback that ignores the chosen ColorItemState and returns Unit.
 */
package com.briletec.mememaker.compose.screen.expanded

import com.briletec.mememaker.compose.composable.ColorItemState

internal object EmptySelectColorLambda : Function1<ColorItemState, Unit> {

    override operator fun invoke(item: ColorItemState) = Unit
}
