/*
 * Holds a modifier and a composable content lambda and forwards both to SimpleColumnLayout when
 * invoke is called.
 */
package com.briletec.mememaker.compose.controls

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

class SimpleColumnLayoutWrapper(
    private val modifier: Modifier,
    private val content : @Composable  () -> Unit
) {
    @Composable
    fun invoke() {
        SimpleColumnLayout(modifier,content)
    }
}
