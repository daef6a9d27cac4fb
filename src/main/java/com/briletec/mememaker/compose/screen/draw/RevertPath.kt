/*
 * Emits a revert icon followed by a 10.dp horizontal gap, and hands the optional callback straight
 * to IconRevert.
 */
package com.briletec.mememaker.compose.screen.draw

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
fun RevertDrawData(function: (() -> Unit)? = null) {
    IconRevert(function)
    Spacer(Modifier.width(10.dp))
}
