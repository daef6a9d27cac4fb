/*
 * Panel variant holding one item; all instances share the class-name serial.
 */
package com.briletec.mememaker.compose.composable

import com.briletec.mememaker.compose.base.Identifiable

data class ExpandedBoxPanel(val item: Identifiable) : ExpandedPanel {
    override val serial: String
        get() = ExpandedBoxPanel::class.simpleName.toString()
}
