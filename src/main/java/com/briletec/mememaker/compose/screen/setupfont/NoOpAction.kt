/*
 * A no-argument callback that does nothing, for places that need a placeholder action.
 */
package com.briletec.mememaker.compose.screen.setupfont

object NoOpAction : () -> Unit {
    override fun invoke() {
    }
}
