/*
 * Draws a thin down-arrow image inside a Row, centred vertically and padded 5 dp at top and bottom
 * and 10 dp at its end.
 */
package com.briletec.mememaker.compose.screen.setupfont

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.briletec.mememaker.R

/**
 * The RowScope is kept because align(Alignment.Vertical) is a RowScope member extension and can
 * only be called inside that scope.
 */
class RowArrowDownIconContent(private val scope: RowScope) {
    @Composable
    operator fun invoke(
        animatedVisibilityScope: AnimatedVisibilityScope,
    ) {
        Image(
            painter = painterResource(id = R.drawable.ic_arrow_down_thin),
            contentDescription = null,
            modifier = with(scope) {
                Modifier
                    .align(Alignment.CenterVertically)
                    .padding(top = 5.dp, end = 10.dp, bottom = 5.dp)
            },
        )
    }
}
