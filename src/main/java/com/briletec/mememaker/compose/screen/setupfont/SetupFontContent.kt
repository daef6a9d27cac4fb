/*
 * Lays out the font setup screen as a padded, full-size box. Depending on state.isFontName, it
 * shows either the font-name step or the font-weight step, and a Controls bar sits at the bottom
 * end. The two AnimatedVisibility blocks use opposite visible conditions, so when the flag flips,
 * one panel slides out while the other slides in. The constructor callbacks are only passed
 * through to the panels and controls.
 */
package com.briletec.mememaker.compose.screen.setupfont

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

class SetupFontContent(
    private val state: SetupFontState,
    private val controlsState: ControlsState,
    private val goToFontName: () -> Unit,
    private val goToFontWeight: () -> Unit,
    private val onDoneClick: () -> Unit,
    private val onChangeTextName: (String) -> Unit,
    private val onChangeTextWeight: (String) -> Unit,
) {
    @Composable
    operator fun invoke(
        paddingValues: PaddingValues
    ) {
        // The caller's padding is applied before the 10.dp horizontal margin, so the margin is
        // measured inside the caller's insets.
        Box(
            Modifier
                .padding(paddingValues)
                .padding(horizontal = 10.dp)
                .fillMaxSize()
        ) {
            // The font-name panel slides in over 400 ms from an offset computed by
            // NegateIntFunction, and slides out over tween's default duration toward
            // NegateIntFunctionAlt.
            AnimatedVisibility(
                visible = state.isFontName,
                enter = slideInVertically(
                    animationSpec = tween(400),
                    initialOffsetY = NegateIntFunction
                ),
                exit = slideOutVertically(
                    animationSpec = tween(),
                    targetOffsetY = NegateIntFunctionAlt
                )
            ) {
                SelectFontName(state.fontNameModel, state.fontFamily, onChangeTextName, goToFontWeight)
            }
            // This panel is visible exactly when the name panel is hidden. It slides in from
            // IdentityIntFunction's offset and slides out toward BoxIntFunction, which returns the
            // full height unchanged.
            AnimatedVisibility(
                visible = !state.isFontName,
                enter = slideInVertically(
                    animationSpec = tween(400),
                    initialOffsetY = IdentityIntFunction
                ),
                exit = slideOutVertically(
                    animationSpec = tween(),
                    targetOffsetY = BoxIntFunction
                )
            ) {
                SelectFontWeight(
                    state.fontWeightModel,
                    state.fontFamily,
                    onDoneClick,
                    onChangeTextWeight
                )
            }
            // Controls is the last child of the Box, so it is drawn above both panels. imePadding
            // and navigationBarsPadding lift it clear of the keyboard and the navigation bar.
            Controls(
                controlsState,
                modifier = Modifier
                    .imePadding()
                    .navigationBarsPadding()
                    .align(Alignment.BottomEnd),
                goToFontName,
                goToFontWeight,
                onDoneClick
            )
        }
    }
}
