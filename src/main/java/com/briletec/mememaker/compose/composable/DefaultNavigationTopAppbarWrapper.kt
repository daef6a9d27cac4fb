/*
 * Bundles every argument of DefaultNavigationTopAppbar so the app bar can be supplied as a plain
 * composable lambda.
 */
package com.briletec.mememaker.compose.composable

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

internal class DefaultNavigationTopAppbarWrapper(
    private val modifier: Modifier,
    private val tint: Color,
    private val containerColor: Color,
    private val title: @Composable () -> Unit,
    private val actions: @Composable RowScope.() -> Unit
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // The arguments are passed by position, so their order must match the parameter order of
        // DefaultNavigationTopAppbar.
        DefaultNavigationTopAppbar(modifier, tint, containerColor, title, actions)
    }
}
