/*
 * Forwards a clicked color to the receiver; the cast throws unless the receiver is a ColorsHolder.
 */
package com.briletec.mememaker.adapters.holders

import com.briletec.mememaker.models.ColorModel

class ColorClickFunction(private val receiver: Any) : Function1<ColorModel, Unit> {
    override fun invoke(color: ColorModel) {
        (receiver as ColorsHolder).onColorClick(color)
    }
}
