/*
 * Holds a fixed text and renders TitleSettingItem with it when invoked.
 */
package com.briletec.mememaker.compose.composable

import androidx.compose.runtime.Composable

private class TitleSettingItemWrapper(private val text: String) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        TitleSettingItem(text)
    }
}
