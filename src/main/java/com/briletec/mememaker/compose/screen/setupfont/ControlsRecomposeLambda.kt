/*
 * Wraps a call to Controls as a composable function object. Each time it is invoked, for example
 * when recomposition reruns it, the same state, modifier and three callbacks are passed again.
 */
package com.briletec.mememaker.compose.screen.setupfont

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

private class ControlsRecomposeLambda(
    private val state: ControlsState,
    private val modifier: Modifier,
    private val goToFontName: () -> Unit,
    private val goToFontWeight: () -> Unit,
    private val done: () -> Unit,
) : @Composable () -> Unit {

    @Composable
    override fun invoke() = Controls(state, modifier, goToFontName, goToFontWeight, done)
}
