package com.briletec.mememaker.compose.screen.draw

import androidx.compose.runtime.Composable

import com.briletec.mememaker.compose.base.Identifiable

/**
 * Placeholder item content that draws nothing for the given item.
 */
@Composable
fun EmptyShapeToolPanelComposable(it: Identifiable) =
    Unit
