/*
 * Private to this file; returns each Int argument unchanged.
 */
package com.briletec.mememaker.compose.screen.draw

private object IntBoxingFunction : (Int) -> Int {
    override fun invoke(index: Int) = index
}
