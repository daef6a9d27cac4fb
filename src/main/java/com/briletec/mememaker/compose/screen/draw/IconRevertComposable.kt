/*
 * Renders IconRevert during composition, passing the stored onClick callback as its click
 * listener.
 */
package com.briletec.mememaker.compose.screen.draw

import androidx.compose.runtime.Composable

class IconRevertComposable(
    private val onClick: () -> Unit
){

    @Composable
    operator fun invoke() {
        IconRevert(clickListener = onClick)
    }
}
