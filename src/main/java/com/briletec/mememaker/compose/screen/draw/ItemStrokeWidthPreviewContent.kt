/*
 * Exposes the stroke-width item preview as a plain composable function.
 */
package com.briletec.mememaker.compose.screen.draw

import androidx.compose.runtime.Composable

@Composable
fun ItemStrokeWidthPreviewContent() = ItemStrokeWidthPreview()
