/*
 * Wraps ExpandScreen as a reusable composable function object. It holds the screen state, the
 * snackbar slot and both callbacks, and passes them through unchanged each time it is composed.
 */
package com.briletec.mememaker.compose.screen.expanded

import androidx.compose.runtime.Composable
import com.briletec.mememaker.compose.composable.ColorItemState

internal class ExpandScreenLambda(
    private val state: ExpandScreenState,
    private val snackbar: @Composable () -> Unit,
    private val selectColor: (ColorItemState) -> Unit,
    private val savePicture: (Float, Float, Float, Float) -> Unit,
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        ExpandScreen(
            state = state,
            snackbarContent = snackbar,
            selectColor = selectColor,
            savePicture = savePicture,
        )
    }
}
