/*
 * Shows SelectFontWeight for a fixed state, passing EmptyStringCallback so text edits made in this
 * content are ignored.
 */
package com.briletec.mememaker.compose.screen.setupfont

import androidx.compose.runtime.Composable

class SelectFontWeightPreviewLightContent(private val state: SelectFontWeightState) {

    @Composable
    operator fun invoke() {
        SelectFontWeight(
            state = state,
            onChangeText = EmptyStringCallback,
        )
    }
}
