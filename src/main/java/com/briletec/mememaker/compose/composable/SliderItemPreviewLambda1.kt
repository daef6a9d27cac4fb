/*
 * Shows SliderItem with the value 1f inside a composable lambda that takes no arguments.
 */
package com.briletec.mememaker.compose.composable

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer

object SliderItemPreviewLambda1 : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        SliderItem(1f)
    }
}
