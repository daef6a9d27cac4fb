/*
 * Stores the top app bar's modifier, colours and title slot at construction and forwards them
 * unchanged to SetupFontTopAppBar when invoked, so the bar can be passed around as one object.
 */
package com.briletec.mememaker.compose.screen.setupfont

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

class SetupFontTopAppBarUpdater(
    private val modifier: Modifier,
    private val tint: Color,
    private val containerColor: Color,
    private val title: @Composable () -> Unit
) {
    @Composable
    operator fun invoke() = SetupFontTopAppBar(
        modifier = modifier,
        tint = tint,
        containerColor = containerColor,
        title = title
    )
}
