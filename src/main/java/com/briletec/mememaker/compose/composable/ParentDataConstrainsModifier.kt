/*
 * Layout modifier that hands its index and horizontal alignment to the parent layout as parent
 * data.
 */
package com.briletec.mememaker.compose.composable

import androidx.compose.runtime.Stable
import androidx.compose.ui.Alignment
import androidx.compose.ui.layout.ParentDataModifier
import androidx.compose.ui.unit.Density

@Stable
data class ParentDataConstrainsModifier(
    val index: Int = 0,
    val align: Alignment.Horizontal = Alignment.Start
) : ParentDataModifier {

    /**
     * Returns itself, replacing any incoming parent data.
     */
    override fun Density.modifyParentData(parentData: Any?): Any = this@ParentDataConstrainsModifier
}
