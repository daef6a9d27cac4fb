/*
 * Holds a slider value under an id; serial joins the class name and id, so copies share it.
 */
package com.briletec.mememaker.compose.composable

import com.briletec.mememaker.compose.base.Identifiable

data class SliderItemState(
    val id: Any = Any(),
    val value: Float = 1f,
) : Identifiable {

    override val serial: String
        get() = "${SliderItemState::class.simpleName}_$id"
}
