/*
 * Lays out its children with ColumnLayoutMeasurePolicy; it takes no modifier, so callers cannot
 * size or pad it.
 */
package com.briletec.mememaker.compose.controls

import androidx.compose.runtime.Composable
import androidx.compose.ui.layout.Layout

@Composable
fun SimpleColumnLayout(
    content: @Composable () -> Unit
){
    Layout(
        content = content,
        measurePolicy = ColumnLayoutMeasurePolicy
    )
}
