/*
 * Boolean callback whose invoke discards every value, acting as a no-op handler.
 */
package com.briletec.mememaker.compose.screen.downloadfont

class BooleanChangeIgnorer: (Boolean) -> Unit {
    override fun invoke(value: Boolean) {  }
}
