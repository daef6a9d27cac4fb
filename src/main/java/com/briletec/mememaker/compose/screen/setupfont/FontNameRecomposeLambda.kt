/*
 * A composable function object that calls FontName with the stored name, modifier and click
 * callback each time it is invoked.
 */
package com.briletec.mememaker.compose.screen.setupfont

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

private class FontNameRecomposeLambda(
    private val name: String,
    private val modifier: Modifier,
    private val onClick: (String) -> Unit,
) : @Composable () -> Unit {

    @Composable
    override fun invoke() = FontName(name, modifier, onClick)
}
