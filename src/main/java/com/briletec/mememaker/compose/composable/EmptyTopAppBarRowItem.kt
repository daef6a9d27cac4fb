/*
 * A top app bar row slot that emits no content.
 */
package com.briletec.mememaker.compose.composable

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

val EmptyTopAppBarRowItem: @Composable RowScope.() -> Unit = {}
