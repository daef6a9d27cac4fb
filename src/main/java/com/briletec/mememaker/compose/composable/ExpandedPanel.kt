/*
 * Sealed identifiable panel type, implemented here by box and row panels.
 */
package com.briletec.mememaker.compose.composable

import com.briletec.mememaker.compose.base.Identifiable

sealed interface ExpandedPanel: Identifiable
