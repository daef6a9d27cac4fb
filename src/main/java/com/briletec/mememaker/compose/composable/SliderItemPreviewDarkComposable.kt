/*
 * Invokable wrapper rendering the SliderItemPreviewDark composable when called.
 */
package com.briletec.mememaker.compose.composable

import androidx.compose.runtime.Composable

class SliderItemPreviewDarkComposable {
    @Composable
    operator fun invoke() {
        SliderItemPreviewDark()
    }
}
