/*
 * String callback whose invoke discards every value, a no-op change handler.
 */
package com.briletec.mememaker.compose.screen.downloadfont

class StringChangeIgnorer: (String) -> Unit {
    override fun invoke(value: String) {  }
}
