/*
 * Wraps the CropScreenPreview composable as a function object that renders it when invoked.
 */
package com.briletec.mememaker.compose.screen.crop

import androidx.compose.runtime.Composable

class CropScreenPreviewLambda(private val changed: Int) : @Composable () -> Unit {
    @Composable
    override operator fun invoke() {
        com.briletec.mememaker.compose.screen.crop.CropScreenPreview()
    }
}
