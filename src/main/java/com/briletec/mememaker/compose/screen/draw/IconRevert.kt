/*
 * Draws the revert icon as a button that works only when a click listener is passed. With a null
 * listener, clicks are disabled and the icon is drawn translucent. Its size comes from the
 * drawable's own pixel size converted to dp.
 */
package com.briletec.mememaker.compose.screen.draw

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.ripple
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.dp
import com.briletec.mememaker.R
import kotlin.math.max

@Composable
fun IconRevert(clickListener: (() -> Unit)? = null) {
    val painter = painterResource(id = R.drawable.ic_revert)
    // Dimmed while there is no click listener
    val alpha = remember(clickListener == null) {
        if (clickListener == null) {
            0.47058824f
        } else {
            1f
        }
    }
    val interactionSource = remember { MutableInteractionSource() }
    // The larger intrinsic side divided by density gives both sides of a square; for example, a 72
    // by 48 px drawable at density 3.0 becomes 24.dp.
    Icon(
        painter = painter,
        contentDescription = "revert",
        modifier = Modifier
            .graphicsLayer { this.alpha = alpha }
            .padding(4.dp)
            .size(
                (max(painter.intrinsicSize.width, painter.intrinsicSize.height) /
                    LocalDensity.current.density).dp
            )
            .clickable(
                interactionSource = interactionSource,
                indication = ripple(
                    bounded = false,
                    radius = stateLayerSize / 2,
                ),
                enabled = clickListener != null,
                role = Role.Button,
                onClick = clickListener ?: {},
            )
    )
}
