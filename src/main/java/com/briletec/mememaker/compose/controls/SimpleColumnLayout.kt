/*
 * Composable that lays out its content with ColumnMeasurePolicy, passing its modifier straight to
 * Layout.
 */
package com.briletec.mememaker.compose.controls

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.Layout

@Composable
fun SimpleColumnLayout(modifier: Modifier = Modifier, content: @Composable () -> Unit) {
    Layout(content = content, modifier = modifier, measurePolicy = ColumnMeasurePolicy)
}
