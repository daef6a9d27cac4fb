/*
 * Wraps a call to ColorItemPreview2 in a composable lambda object that takes no arguments.
 */
package com.briletec.mememaker.compose.composable

import androidx.compose.runtime.Composable

class ColorItemPreviewLambda(private val changed: Int) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        ColorItemPreview2()
    }
}
