/*
 * Wraps an optional title composable; invoking it emits the title, or nothing when it is null.
 */
package com.briletec.mememaker.compose.composable

import androidx.compose.runtime.Composable

private class DefaultTopAppbarContent(
    private val title: (@Composable () -> Unit)?
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        title?.invoke()
    }
}
