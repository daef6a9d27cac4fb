/*
 * Invokable wrapper whose composable invoke renders CheckableItemPreview2 without arguments.
 */
package com.briletec.mememaker.compose.composable

import androidx.compose.runtime.Composable

class CheckableItemPreview2Composable {
    @Composable
    operator fun invoke() {
        CheckableItemPreview2()
    }
}
