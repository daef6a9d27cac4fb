package com.briletec.mememaker.compose.composable

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags

/**
 * Preview wrapper that re-invokes ColorItemPreview2 with the stored changed flags.
 */
class ColorItemPreviewLambda(private val changed: Int) : (Composer?, Int) -> Unit {
    override fun invoke(composer: Composer?, int: Int) {
        // Setting bit 1 forces the recomposition flag on.
        ColorItemPreview2(composer, updateChangedFlags(changed or 1))
    }
}
