/*
 * Click callback whose invoke does nothing, passed where an action is required.
 */
package com.briletec.mememaker.compose.screen.downloadfont

class EmptyClickAction: () -> Unit {
    override fun invoke() {  }
}
