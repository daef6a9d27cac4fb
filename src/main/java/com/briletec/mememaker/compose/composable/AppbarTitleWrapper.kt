/*
 * Holds a string resource id and renders AppbarTitle with it when invoked.
 */
package com.briletec.mememaker.compose.composable

import androidx.compose.runtime.Composable

private class AppbarTitleWrapper(private val stringResId: Int) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        AppbarTitle(stringResId)
    }
}
