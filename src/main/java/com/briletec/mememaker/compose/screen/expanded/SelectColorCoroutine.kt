/*
 * A suspend block that publishes a new ExpandScreenState to the view model's state flow. It marks
 * the given item's background as the selected color and keeps the view model's image URI, colors
 * and size.
 */
package com.briletec.mememaker.compose.screen.expanded

import com.briletec.mememaker.compose.composable.ColorItemState
import kotlinx.coroutines.CoroutineScope

internal class SelectColorCoroutine(
    private val viewModel: ExpandViewModel,
    private val selectItem: ColorItemState,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // No returnUri is passed here, so the emitted state takes the default for that field. The
        // colors are copied with toList, so the state does not share the view model's list.
        viewModel.expandedStateFlow.emit(
            ExpandScreenState(
                imageUri = viewModel.imageUriString,
                colors = viewModel.colors.toList(),
                selectColor = selectItem.background,
                background = ExpandViewModel.BACKGROUND_ID,
                preliminarySize = viewModel.imageSize,
            ),
        )
    }
}
