/*
 * Captures the state, modifier and check-change callback for one CheckableItem, so that call can
 * be passed around as a no-argument composable and run by invoking it.
 */
package com.briletec.mememaker.compose.composable

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

private class CheckableItemWrapper(
    private val state: CheckedItemState,
    private val modifier: Modifier,
    private val onCheckChange: (Boolean) -> Unit
) : @Composable () -> Unit {
    @Composable
    override operator fun invoke() {
        CheckableItem(
            state = state,
            modifier = modifier,
            onCheckChange = onCheckChange
        )
    }
}
