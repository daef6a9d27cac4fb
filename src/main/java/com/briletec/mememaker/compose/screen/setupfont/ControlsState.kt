/*
 * Holds whether a font-name control is offered and the button label.
 */
package com.briletec.mememaker.compose.screen.setupfont

import com.briletec.mememaker.compose.base.Identifiable

data class ControlsState(
    val hasGoToFontName: Boolean,
    val buttonText: String,
) : Identifiable {
    /**
     * The same for every instance, whatever its field values.
     */
    override val serial: String
        get() = ControlsState::class.simpleName.toString()
}
