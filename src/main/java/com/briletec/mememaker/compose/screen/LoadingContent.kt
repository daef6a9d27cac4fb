/*
 * A full-size overlay that dims whatever lies beneath it with black at 30% alpha and centres a
 * spinner tinted with the theme's select colour.
 */
package com.briletec.mememaker.compose.screen

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import com.briletec.mememaker.compose.utils.LocalMemeColors

@Composable
fun LoadingContent(modifier: Modifier = Modifier) {
    // The caller's modifier is applied first, so its settings take effect before fillMaxSize and
    // the dimming background.
    Box(modifier.fillMaxSize().background(Color.Black.copy(alpha = 0.3f)), contentAlignment = Alignment.Center) {
        CircularProgressIndicator(color = LocalMemeColors.current.selectColor)
    }
}
