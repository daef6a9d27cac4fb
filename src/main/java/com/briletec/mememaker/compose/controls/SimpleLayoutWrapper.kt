/*
 * Holds a composable content lambda and passes it to SimpleColumnLayout when invoke runs.
 */
package com.briletec.mememaker.compose.controls

import androidx.compose.runtime.Composable

class SimpleLayoutWrapper(
    private val content: @Composable () -> Unit
) {
    @Composable
    fun invoke() {
        SimpleColumnLayout(content)
    }
}
