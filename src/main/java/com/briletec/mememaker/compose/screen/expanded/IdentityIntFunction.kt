/*
 * Function object that returns its Int argument unchanged, e.g. 7 gives 7.
 */
package com.briletec.mememaker.compose.screen.expanded

object IdentityIntFunction : (Int) -> Int {
    override fun invoke(value: Int) = value
}
