package com.briletec.mememaker.compose.composable

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer

/**
 * Preview lambda that shows a slider item at value 1.
 */
object SliderItemPreviewLambda2 : (Composer?, Int) -> Unit {
    @Composable
    override fun invoke(composer: Composer?, i: Int) {
        SliderItem(1f)
    }
}
