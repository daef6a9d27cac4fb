/*
 * Hands its children and the caller's modifier, by default the empty Modifier, to a Layout
 * measured by RowMeasurePolicy.
 */
package com.briletec.mememaker.compose.controls

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@Composable
fun SimpleRowLayout(
    modifier: Modifier = Modifier,
    content: @Composable () -> Unit
){
    // Layout is named in full here because it is not imported.
    androidx.compose.ui.layout.Layout(
        modifier = modifier,
        content = content,
        measurePolicy = RowMeasurePolicy
    )
}
