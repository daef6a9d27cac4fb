/*
 * Declares a composable tool panel item that renders nothing for any item.
 */
package com.briletec.mememaker.compose.composable

import androidx.compose.runtime.Composable
import com.briletec.mememaker.compose.base.Identifiable

val EmptyToolPanelItem: @Composable (Identifiable) -> Unit = {}
