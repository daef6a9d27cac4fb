/*
 * A composable function object whose only job is to render ExpandScreenPreview.
 */
package com.briletec.mememaker.compose.screen.expanded

import androidx.compose.runtime.Composable

internal class ExpandScreenPreviewLambda : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        ExpandScreenPreview()
    }
}
