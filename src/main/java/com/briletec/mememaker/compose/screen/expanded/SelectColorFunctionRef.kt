/*
 * A color-selection callback that forwards the chosen ColorItemState straight to
 * ExpandViewModel.selectColor.
 */
package com.briletec.mememaker.compose.screen.expanded

import com.briletec.mememaker.compose.composable.ColorItemState

internal class SelectColorFunctionRef(
    private val viewModel: ExpandViewModel,
) : Function1<ColorItemState, Unit> {

    override operator fun invoke(item: ColorItemState) {
        viewModel.selectColor(item)
    }
}
