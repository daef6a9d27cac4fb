/*
 * Draws a bordered arrow image, 30 dp wide and as tall as its parent, that runs the optional
 * goToFontName callback when tapped. The callback is wrapped in a GoToFontNameAction, so a null
 * callback still gives a clickable image that does nothing.
 */
package com.briletec.mememaker.compose.screen.setupfont

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.Image
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.briletec.mememaker.R
import com.briletec.mememaker.compose.theme.azureRadiance

class ActiveArrowButton(
    private val goToFontName: (() -> Unit)?,
) {
    @Composable
    operator fun invoke(
        animatedVisibilityScope: AnimatedVisibilityScope,
    ) {
        // The border comes before width and fillMaxHeight in the chain, so the 1 dp outline with 5
        // dp corners is drawn around the final 30 dp by full-height box.
        Image(
            painter = painterResource(id = R.drawable.ic_active_arrow),
            contentDescription = null,
            modifier = Modifier
                .border(1.dp, azureRadiance, RoundedCornerShape(5.dp))
                .width(30.dp)
                .fillMaxHeight()
                // The click handler is recreated only when the callback changes
                .clickable(onClick = remember(goToFontName) { GoToFontNameAction(goToFontName) }),
        )
    }
}
