/*
 * Adapts CheckableItemPreview to a composable function value with no arguments, calling it
 * unchanged.
 */
package com.briletec.mememaker.compose.composable

import androidx.compose.runtime.Composable

private class CheckableItemPreviewWrapper : @Composable () -> Unit {
    @Composable
    override operator fun invoke() {
        CheckableItemPreview()
    }
}
