/*
 * A composable function object that renders ExpandScreen from a view model, with a callback that
 * receives the result Uri, which may be null.
 */
package com.briletec.mememaker.compose.screen.expanded

import android.net.Uri
import androidx.compose.runtime.Composable

internal class ExpandScreenResultLambda(
    private val viewModel: ExpandViewModel,
    private val setResult: (Uri?) -> Unit,
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        ExpandScreen(viewModel, setResult)
    }
}
