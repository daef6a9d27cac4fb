/*
 * Turns an optional navigation icon into a composable that draws nothing when the icon is null.
 */
package com.briletec.mememaker.compose.composable

import androidx.compose.runtime.Composable

private class DefaultNavigationIconContent(
    private val navigationIcon: (@Composable () -> Unit)?
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        navigationIcon?.invoke()
    }
}
