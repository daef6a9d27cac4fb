/*
 * A composable function object that renders SetupFont for the stored view model each time it is
 * invoked.
 */
package com.briletec.mememaker.compose.screen.setupfont

import androidx.compose.runtime.Composable

private class SetupFontRecomposeLambda(
    private val viewModel: SetupFontViewModel,
) : @Composable () -> Unit {

    @Composable
    override fun invoke() = SetupFont(viewModel)
}
