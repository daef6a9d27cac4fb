/*
 * Captures the title, navigation icon, modifier, container colour and actions slots at
 * construction, then forwards them in that order to DefaultTopAppbar whenever invoke is called
 * within composition.
 */
package com.briletec.mememaker.compose.composable

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

class DefaultTopAppbarComposable(
    private val title: @Composable (() -> Unit),
    private val navigationIcon: @Composable (() -> Unit),
    private val modifier: Modifier,
    private val containerColor: Color,
    private val actions: @Composable (RowScope.() -> Unit),
) {
    @Composable
    operator fun invoke() {
        DefaultTopAppbar(title, navigationIcon, modifier, containerColor, actions)
    }
}
