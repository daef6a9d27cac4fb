/*
 * Lays out the font setup controls inside the caller's column: an arrow button back to the
 * font-name step, a 10 dp gap, and a rounded blue button that shows state.buttonText. The arrow
 * button fades in and out with state.hasGoToFontName. A down-arrow icon inside the blue button
 * uses the opposite condition, so the two arrows swap places as that flag changes. Clicking the
 * blue button runs a FontDoneAction built from state, done and goToFontWeight.
 */
package com.briletec.mememaker.compose.screen.setupfont

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.animateContentSize
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.briletec.mememaker.compose.composable.ParentDataConstrainsModifier
import com.briletec.mememaker.compose.theme.azureRadiance

internal class ControlsButtonContent(
    private val state: ControlsState,
    private val scope: ColumnScope,
    private val done: () -> Unit,
    private val goToFontWeight: () -> Unit,
    private val goToFontName: () -> Unit,
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        // with(scope) makes the caller's ColumnScope the receiver, so every child below is placed
        // in that column.
        with(scope) {
            AnimatedVisibility(
                visible = state.hasGoToFontName,
                enter = fadeIn(),
                exit = fadeOut(),
                modifier = Modifier.then(ParentDataConstrainsModifier(2)),
                content = { ActiveArrowButton(goToFontName)(this) },
            )
            Spacer(modifier = Modifier.width(10.dp))
            // animateContentSize lets the button grow and shrink smoothly as the inner arrow icon
            // appears or disappears or the text length changes.
            Row(
                modifier = Modifier
                    .background(azureRadiance, RoundedCornerShape(5.dp))
                    .animateContentSize()
                    .clickable(onClick = remember(state, done, goToFontWeight) { FontDoneAction(state, done, goToFontWeight) }),
                verticalAlignment = Alignment.Top,
                horizontalArrangement = Arrangement.Start,
            ) {
                Text(
                    modifier = Modifier
                        .padding(horizontal = 10.dp, vertical = 5.dp)
                        .align(Alignment.CenterVertically),
                    text = state.buttonText,
                    color = Color.White,
                )
                // This is shown only while hasGoToFontName is false. this@Row hands the enclosing
                // RowScope to RowArrowDownIconContent.
                AnimatedVisibility(
                    visible = !state.hasGoToFontName,
                    content = { RowArrowDownIconContent(this@Row)(this) },
                )
            }
        }
    }
}
