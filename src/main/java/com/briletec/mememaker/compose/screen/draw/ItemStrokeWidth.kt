/*
 * Shows one stroke-width choice as a filled dot of the state's color above a small label. Tapping
 * it reports the state back through selectHandler. The dot's diameter in dp equals the state's
 * width, so the list previews the actual stroke thickness.
 */
package com.briletec.mememaker.compose.screen.draw

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.briletec.mememaker.compose.controls.SimpleColumnLayout
import com.briletec.mememaker.compose.theme.azureRadiance

@Composable
fun ItemStrokeWidth(
    state: ItemStrokeWidthState,
    modifier: Modifier = Modifier,
    selectHandler: ((ItemStrokeWidthState) -> Unit)? = null,
) {
    val brush = remember(state.color) { SolidColor(state.color) }
    // The radius in pixels is half the width times density, so the circle exactly fills a canvas
    // of width.dp. For example, width 40 at density 2 gives an 80 px canvas and a 40 px radius.
    val weight = (state.width / 2) * LocalDensity.current.density
    SimpleColumnLayout {
        Column(
            modifier = modifier
                .padding(horizontal = 12.dp)
                .clickable { selectHandler?.invoke(state) },
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Canvas(modifier = Modifier.size(state.width.dp)) {
                drawCircle(
                    brush = brush,
                    radius = weight,
                )
            }

            Text(
                text = state.textResId?.let { stringResource(it) } ?: state.text.orEmpty(),
                modifier = Modifier.padding(top = 4.dp),
                color = MaterialTheme.colorScheme.scrim.copy(alpha = 0.6f),
                style = MaterialTheme.typography.bodySmall,
            )
        }
    }
}

/**
 * Design-time preview of a 40 dp option with a plain-text label.
 */
@Preview
@Composable
fun ItemStrokeWidthPreview() {
    ItemStrokeWidth(
        state = ItemStrokeWidthState(
            40f,
            text = "40.dp",
            color = azureRadiance,
        ),
    )
}
