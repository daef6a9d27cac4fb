/*
 * Lays out the font setup controls: a box anchored top-start holding a column with one row of
 * buttons and a 10dp gap below. ControlsButtonContent builds the row's content from the state, the
 * row's receiver and the three callbacks.
 */
package com.briletec.mememaker.compose.screen.setupfont

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.briletec.mememaker.compose.controls.SimpleRowLayout

@Composable
fun Controls(
    state: ControlsState,
    modifier: Modifier = Modifier,
    onSelectFont: (() -> Unit)? = null,
    onGoToFontName: (() -> Unit)? = null,
    onButtonClick: (() -> Unit)? = null
) {
    Box(modifier = modifier, contentAlignment = Alignment.TopStart) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Null callbacks become empty lambdas. The order passed is button, font name, then
            // select font, unlike the parameter order. The returned composable is invoked at once.
            SimpleRowLayout(
                content = { ControlsButtonContent(
                    state,
                    this,
                    onButtonClick ?: {},
                    onGoToFontName ?: {},
                    onSelectFont ?: {}
                )() },
            )
            Spacer(modifier = Modifier.height(10.dp))
        }
    }
}
