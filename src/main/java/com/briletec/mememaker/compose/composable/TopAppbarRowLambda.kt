/*
 * Empty RowScope content for a top app bar row; it emits no UI into the row.
 */
package com.briletec.mememaker.compose.composable

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

private class TopAppbarRowLambda : @Composable (RowScope) -> Unit {
    @Composable
    override fun invoke(rowScope: RowScope) {
        // Draws nothing.
    }
}
