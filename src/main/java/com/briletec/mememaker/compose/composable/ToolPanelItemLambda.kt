/*
 * Takes an Identifiable, a nullable Composer and an Int, and does nothing with any of them.
 */
package com.briletec.mememaker.compose.composable

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import com.briletec.mememaker.compose.base.Identifiable

object ToolPanelItemLambda : (Identifiable, Composer?, Int) -> Unit {
    override fun invoke(it: Identifiable, composer: Composer?, int: Int) {}
}
