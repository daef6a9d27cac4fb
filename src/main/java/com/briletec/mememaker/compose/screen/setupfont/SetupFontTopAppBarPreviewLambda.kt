/*
 * Preview wrapper showing SetupFontTopAppBar with all default arguments.
 */
package com.briletec.mememaker.compose.screen.setupfont

import androidx.compose.runtime.Composable

@Composable
fun SetupFontTopAppBarPreviewLambda() {
    SetupFontTopAppBar()
}
