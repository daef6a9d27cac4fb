/*
 * Preview wrapper that renders SelectFontWeight with the given state and NoOpTextChangeListener as
 * its text callback.
 */
package com.briletec.mememaker.compose.screen.setupfont

import androidx.compose.runtime.Composable

@Composable
fun SelectFontWeightPreviewContent(
    stateWeight: SelectFontWeightState
) {
    SelectFontWeight(
        state = stateWeight,
        onChangeText = NoOpTextChangeListener,
    )
}
